/*
 * An AdView with only an empty no-argument constructor and no state.
 */
package ads;

public class EmptyAdView implements AdView {

    public EmptyAdView() {
    }

}
