/*
 * Serializable holder for one parsed ad. AdParser fills it through the setters, and readers use
 * the getters, several of which return a field under another name: getClickUrl gives href,
 * getHeading gives title, getSubHeading gives text and getImageUrl gives src. Fields stay null, or
 * 0 for aid, until a setter runs, so any getter can return null for a field the parser did not
 * set.
 */
package ads;

import android.util.Log;

import java.io.Serializable;

public class AdInfo implements Serializable {
	/**
	 * Fixed serial version, so serialized instances keep loading while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 3367972102766372801L;
	private String isOverlay;
	private String type;
	private String position;
	private String rotation;
	private String extra;
	private String impid;
	private String href;
	private String src;
	private String text;
	private String title;
	private String alt;
	private String id;
	private String code;
	private String mode;
	private String flag;
	private String actionType;
	/**
	 * Numeric ad id and the only non-string field; the parser reads it with getInt, so a
	 * non-numeric "aid" value makes parsing fail instead of landing here.
	 */
	private int aid;
	
	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * @return the extra
	 */
	public String getExtra() {
		return extra;
	}
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
	public void setAlt(String alt){
		this.alt = alt;
		// Logs each alt value under the "BEAD alt" tag; the parser passes the URL-decoded string
		// here.
		Log.i("BEAD alt",alt);
	}
	public void setMode(String mode){
		this.mode = mode;
	}
	public void setFlag(String flag){
		this.flag = flag;
	}
	public void setId(String id){
		this.id = id;
	}
	public void setCode(String code){
		this.code = code;
	}
	public void setHref(String href) {
		this.href = href;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setImpid(String impid) {
		this.impid = impid;
	}

	public void setIsOverlay(String isOverlay) {
		this.isOverlay = isOverlay;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setRotation(String rotation) {
		this.rotation = rotation;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setAid(int aid){
		this.aid = aid;
	}

	public String getActionType() {
		return actionType;
	}
	public String getType() {
		return type;
	}
	/**
	 * The ad JSON carries no button url or text, so both are null and PromoDialog uses its
	 * default button text.
	 */
	public String getButtonUrl() {
		return null;
	}
	public String getButtonText() {
		return null;
	}
	public int getAid(){
		return aid;
	}
	public String getAlt(){
		return alt;
	}
	public String getMode(){
		return mode;
	}
	public String getFlag(){
		return flag;
	}
	public String getId(){
		return id;
	}
	public String getCode(){
		return code;
	}
	public String getClickUrl() {
		return href;
	}
	public String getImpid(){
		return impid;
	}
	
	/**
	 * @return the text
	 */
	public String getSubHeading() {
		return text;
	}

	/**
	 * @return the title
	 */
	public String getHeading() {
		return title;
	}

	/**
	 * @return the src
	 */
	public String getImageUrl() {
		return src;
	}
}
