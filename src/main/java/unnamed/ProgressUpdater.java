/*
 * Fills the command showcase's progress tip by one step per run, from 0 to 100. Each run
 * reschedules itself after 50 ms and hides the tip after 100, stopping early if the tip is
 * disposed.
 */
package unnamed;

class ProgressUpdater implements Runnable {

  int progress;
  int delay;
  final CommandShowCase screen;
  
  ProgressUpdater (CommandShowCase screen) {
    this.screen = screen;
    progress = 0;
    delay = 50;
    }

  public void run () {

    // Stop if the task tip has been disposed.
    if (screen.progressTip.isDisposed()) {
      return;
      }

    screen.progressTip.setSelection(progress);
    progress++;

    if (progress <= 100) {
         screen.getComposite().getShell().getDisplay().timerExec(delay, this);
    }
    else {
      screen.progressTip.setVisible(false);
    }

  }
}
