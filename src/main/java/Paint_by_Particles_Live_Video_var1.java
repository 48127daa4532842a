import processing.core.PApplet;
import processing.video.Capture;

public class Paint_by_Particles_Live_Video_var1 extends PApplet {

Capture video;
Particle[] particles;
int N = 1000; // Number of particles
public void setup() {
  // Use the default video input
  video = new Capture(this, 640, 480);
  
  // Start capturing the images from the camera
  video.start();
  
  particles = new Particle[N];
  for(int i = 0; i < particles.length; i++){
    particles[i] = new Particle(i);
  }
  // The background is never cleared again, so dots accumulate into a painting.
  background(0);
  noStroke();
  rectMode(CENTER);
}

public void draw() {
  for(int i = 0; i < particles.length; i++){
    particles[i].display();
    particles[i].move();
  }
}

int counter = 0;
// Each click toggles between pausing and resuming the animation
public void mousePressed(){
  if(counter%2 == 0){
    noLoop();
  }else{
    loop();
  }
  counter++;
}

class Particle{
  float x, y;
  float vx, vy;
  float r = 1;
  
  // Starts at the centre and heads outwards at an angle spread evenly by index
  Particle(int i){
    x = width/2;
    y = height/2;
    // With N = 1000, i = 250 gives HALF_PI, pointing straight down.
    float angle = map(i, 0, N, 0, TWO_PI);
    
    //custom settings
    float M = 1;
    vx = M*cos(angle);
    vy = M*sin(angle);
  }
  
  public void display(){
    // Canvas and capture are both 640x480, so a particle's position indexes the same pixel in the
    // camera frame.
    int c = video.get(PApplet.parseInt(x),PApplet.parseInt(y));
    fill(c);
    ellipse(x,y,2*r,2*r);
  }
  
  public void move(){
    x += vx;
    y += vy;
    // Reset to the centre once past the distance from the centre to a corner
    if(dist(x,y, width/2, height/2) > dist(0,0,width/2, height/2) ){
      x = width/2;
      y = height/2;
    }
  }
}

public void captureEvent(Capture video) {
  video.read();
}
public void settings() {  size(640, 480, P2D); }
static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "Paint_by_Particles_Live_Video_var1" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
