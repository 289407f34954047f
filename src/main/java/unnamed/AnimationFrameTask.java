package unnamed;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

/**
 * The task that displays the images and switches between them
 */
class AnimationFrameTask implements Runnable {

	/**
	 * the associated animated gif instance to handle
	 */
	final private AnimatedGif owner;
	
	/**
	 * Constructor.
	 */
	AnimationFrameTask( AnimatedGif owner ) {
		super();
		this.owner = owner;
	}
	
	/**
	 * @see java.lang.Runnable#run
	 */
	public void run() {
		// only if the animation has not been stopped
		if (owner.frameTask != null) {

			// A label disposed with its parent ends the timer chain here without scheduling another
			// frame, and its image is disposed.
			if ( owner.label.isDisposed()) {
				owner.currentImage.dispose();
				return;
			}

			// remember the old image
			Image oldImage = owner.label.getImage();

			// advance the frame index
			owner.frameIndex = owner.frameIndex == owner.loader.data.length - 1 ? 0 : owner.frameIndex + 1;
						
			// get next image
			ImageData imageData = owner.loader.data[owner.frameIndex];
			
			// Each tick makes a new Image and disposes the one it replaces after the label shows
			// the new one. This leaves one live image per gif between ticks.
			owner.currentImage = new Image(owner.display, imageData);

			// display it
			owner.label.setImage( owner.currentImage );

			// dispose the old
			oldImage.dispose();
		
			// set timer for next iteration only if we wish to continue
			if (owner.frameTask != null) {
				// get current frame delay
				int delay = owner.loader.data[owner.frameIndex].delayTime*10;

				// The task reschedules itself, so the loop runs until frameTask is set to null.
				owner.display.timerExec(delay, this);
			} else {
				// dispose the last image.
				owner.currentImage.dispose();
			}
		} else {
			// dispose the last image
			owner.currentImage.dispose();
		}
	}
}
