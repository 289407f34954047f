package unnamed;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * Shows an animated GIF on a label by cycling through its frames.
 * 
 */
public class AnimatedGif {
	
	/**
	 * Image loader where all the images are loaded.
	 */
	final ImageLoader loader;

	/**
	 * The swt display where all these happen
	 */
	final Display display;


	/**
	 * The task that displays the images. A frame already scheduled when stopAnimation runs sees
	 * it null and disposes the current image.
	 */
	Runnable frameTask;

	/**
	 * The label showing the frames
	 */
	Label label;

	/**
	 * The current image
	 */
	Image currentImage;

	/**
	 * The current image index in the animation loop.
	 */
	int frameIndex;

	
	/**
	 * 
	 * Constructor.
	 * 
	 * @param composite where this should be put
	 * @param imageName resource name of the GIF
	 */
	public AnimatedGif( Composite composite, String imageName ) {

		loader = new ImageLoader();
		this.label = new Label(composite, SWT.NONE); 

		frameIndex=0;
		loader.load( getClass().getResourceAsStream( imageName ) );
		// The first frame is shown straight away. Later frames appear only after startAnimation is
		// called.
		this.currentImage = new Image(composite.getDisplay(), loader.data[0] ); 
		label.setImage( currentImage );
		label.setSize( currentImage.getBounds().width, currentImage.getBounds().height );
		// Used to create later frame images and to schedule them with timerExec.
		display = composite.getDisplay();
	
		// only animate images that have more than one frame
		if(loader.data.length > 1) {
			// With a single frame, frameTask stays null and startAnimation schedules nothing.
			frameTask = new AnimationFrameTask(this);
		}	
	}

	/**
	 * @return the label on which the animation is shown
	 */
	Label getLabel() {
		return label;
	}
	
	/**
	 * Starts animation.
	 */
	public void startAnimation() {
		
		// get current frame delay value
		int delay = loader.data[frameIndex].delayTime*10;
		
		// GIF delays are in hundredths of a second, and ×10 gives the milliseconds timerExec
		// expects. For example, delayTime 10 gives 100 ms.
		if (frameTask != null) {
			display.timerExec(delay, frameTask);
		}
		
	}

	/**
	 * Stops animation.
	 */
	public void stopAnimation() {
		
		// stop by setting the task to null
		frameTask = null;
		
		// dispose the label and the image it showed
		label.dispose();
		currentImage.dispose();
	}
}
