// Stand-in for the keyed-value interface that InstallState implements.
package ads;

interface ValueHolder {
  Object getKey();
}
