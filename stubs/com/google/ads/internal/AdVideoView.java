// Stand-in for the gmsg runtime's video view: does no video work.
package com.google.ads.internal;

public class AdVideoView {
  public void ۦ۠ۤ() {
  }
}
