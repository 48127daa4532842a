/*
 * Runs one shared sketch against a stub camera that loads the picture named by the "camera"
 * property, then checks that the fill colour follows that picture, that clicks pause and resume
 * drawing, and where a particle restarts; start must run first.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

public class SketchTest {
  static Paint_by_Particles_Live_Video_var1 sketch = new Paint_by_Particles_Live_Video_var1();

  static void await(BooleanSupplier done) throws InterruptedException {
    // Polls at most 100 times, 100 ms apart, then asserts once more so a timeout fails.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(100);
    assertTrue(done.getAsBoolean());
  }

  @BeforeClass
  public static void start() throws Exception {
    System.setProperty("camera", "red.png");
    PApplet.runSketch(new String[] {"Paint_by_Particles_Live_Video_var1"}, sketch);
    await(() -> sketch.frameCount > 10);
  }

  @Test
  public void paintsLiveCameraFromTheCentreOutwards() throws Exception {
    await(() -> sketch.g.fillColor == 0xffff0000 && sketch.particles[250].y > 240);
    // The stub camera reloads this property every frame, so the fill should turn blue.
    System.setProperty("camera", "blue.png");
    await(() -> sketch.g.fillColor == 0xff0000ff);
  }

  @Test
  public void clickPausesAndNextClickResumes() throws Exception {
    sketch.mousePressed();
    // This first wait lets any frame already in progress finish before frameCount is sampled.
    Thread.sleep(500);
    int frame = sketch.frameCount;
    Thread.sleep(500);
    assertEquals(frame, sketch.frameCount);
    sketch.mousePressed();
    await(() -> sketch.frameCount > frame);
  }

  @Test
  public void particleRestartsAtCentreOnlyPastTheCorner() {
    // This separate sketch never runs, so its width and height are set by hand.
    var s = new Paint_by_Particles_Live_Video_var1();
    s.width = 640;
    s.height = 480;
    var p = s.new Particle(0);
    p.x = 719;
    p.move();
    // At 720 the particle has not been reset; the next move sends it back to 320, half the width.
    assertEquals(720, p.x, 0);
    p.move();
    assertEquals(320, p.x, 0);
  }
}
