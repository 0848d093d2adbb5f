// Stand-in for the i-mobile SDK's view binder: the setters RequestTask chains.
package ads;

interface AdViewBinder {
    AdViewBinder setCount(int count);

    AdViewBinder setTimeout(long timeout);

    AdViewBinder setListener(AnimationType listener);
}
