// Stand-in for the camera of Processing's video library: a frame is the picture that the
// property "camera" names, read anew about 30 times a second and scaled to the size asked for.
package processing.video;

import processing.core.PApplet;
import processing.core.PImage;

public class Capture extends PImage {
  PApplet parent;
  PImage frame;

  public Capture(PApplet parent, int width, int height) {
    super(width, height);
    this.parent = parent;
  }

  public void start() {
    new Thread(() -> {
      try {
        var event = parent.getClass().getMethod("captureEvent", Capture.class);
        while (true) {
          PImage f = parent.loadImage(System.getProperty("camera"));
          if (f != null) {
            f.resize(width, height);
            frame = f;
            event.invoke(parent, this);
          }
          Thread.sleep(33);
        }
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }).start();
  }

  public void read() {
    frame.loadPixels();
    System.arraycopy(frame.pixels, 0, pixels, 0, pixels.length);
  }
}
