/*
 * Draws a square close button itself: a black background, a white frame, a red fill that turns
 * darker red while pressed, then a white X, in that order so each layer paints over the one
 * before. All sizes derive from getPadding, about 5% of the width.
 */
package ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Button;

class CloseButton extends Button {
  private static final int RED_PRESSED = Color.argb(255,200, 0, 0); 
  
  public CloseButton(Context context) {
    super(context);
  }
  
  private void drawCross(Canvas canvas) {
    int innerSize = getInnerSize();
    float inset = innerSize * 0.225f;
    // With width 100, the padding is 6 and the inner size 88, so the inset is 19.8 and the cross
    // runs from 25.8 to 74.2 on each axis with stroke width 11. Inner size uses the width only, so
    // the cross stays square on a non-square button.
    final float x1 = getWidth()/2 - innerSize/2 + inset;
    final float y1 = getHeight()/2 - innerSize/2 + inset;
    final float x2 = getWidth()/2 + innerSize/2 - inset;
    final float y2 = getHeight()/2 + innerSize/2 - inset;
    
    Paint paint = createCrossPaint();
    
    canvas.drawLine(x1, y1, x2, y2, paint);
    canvas.drawLine(x1, y2, x2, y1, paint);
  }

  private void drawFrame(Canvas canvas) {
    int padding = getFrameInset();
    Rect square = new Rect (padding, padding, getWidth() - padding, getHeight() - padding);
    
    Paint paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(getPadding());
    canvas.drawRect(square, paint);
  }
  
  private int getFillColor() {
    return isPressed() ? RED_PRESSED : Color.RED; 
  }
  
  private Paint createCrossPaint() {
    Paint paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(getCrossStrokeWidth());
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    return paint;
  }
  
  private int getCrossStrokeWidth() {
    return (int) (getInnerSize() * 0.125f);
  }
  
  private Paint createFillPaint() {
    Paint paint = new Paint();
    paint.setColor(getFillColor());
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(1);
    return paint;
  }

  private int getInnerSize() {
    return getWidth() - getPadding() * 2;
  }
  
  private int getFrameInset() {
    return getPadding();
  }
  
  private int getPadding() {
    // Width 100 gives 5, which is rounded up to 6; keeping it even makes padding/2 in drawFill
    // exact.
    int padding = (int)(getWidth() * 0.05f);
    int oddNumberMaskBit = 0x0001;
    
    // round an odd padding up to the next even value
    if ((padding & oddNumberMaskBit) != 0)
      padding++;
    
    return padding;
  }
  
  private void drawFill(Canvas canvas) {
    int padding = getPadding();
    int translate = padding/2;
    Rect square = new Rect();
    // The frame stroke is centered on its rectangle and spans padding/2 to 1.5*padding from the
    // edge; with padding 6 that is 3 to 9, and the fill starts at 9, so it meets the frame's inner
    // edge. Top reuses left, so the height side also uses the width-based padding.
    square.left = padding*2 - translate;
    square.top = square.left;
    square.right = getWidth() - padding*2 + translate;
    square.bottom = translate + (getHeight() - padding*2);
    
    canvas.drawRect(square, createFillPaint());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawColor(Color.BLACK);
    drawFrame(canvas);
    drawFill(canvas);
    drawCross(canvas);
  }
}
