/*
 * Animates a percentage for GallaroDoshaFragment by counting owner.selectedIndex upward on the
 * calling thread and handing each step to owner.handlerM as a ProgressRunnable. It sleeps between
 * steps, so it blocks whatever thread runs it and belongs off the main thread. Mode 0 posts
 * ProgressRunnable with 1, and any other mode posts it with 0.
 */
package app.gallaro;

import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.GallaroDoshaMainData;

/**
 * Steps owner.selectedIndex up to the gallaro percentage inclusive, posting one progress update
 * per step 50 ms apart. For example, starting at 0 with a percentage of 40 posts 41 updates over
 * about two seconds.
 */
final public class GallaroPercentageRunnable implements Runnable {
    
	final public GallaroDoshaFragment owner;
    final public GallaroDoshaMainData data;
    final public int mode;

    public GallaroPercentageRunnable(GallaroDoshaFragment owner, GallaroDoshaMainData data, int mode) {
        this.mode = mode;
		this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
				while (true) {
					// The bound is read from data on every pass and unboxed with intValue, so a
					// null percentage throws NullPointerException.
					if (owner.selectedIndex <= data.getPercentageGallaroPresent().intValue()) {
						owner.handlerM.post(new ProgressRunnable(owner, 1));
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
							// An interrupt is only printed, so the loop keeps stepping until
							// selectedIndex passes the bound.
							e.printStackTrace();
						}
						owner.selectedIndex++;
					} else {
						return;
					}
				}
            default:
				while (true) {
                    if (owner.selectedIndex <= data.getPercentageGallaroPresent().intValue()) {
                        owner.handlerM.post(new ProgressRunnable(owner, 0));
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        owner.selectedIndex++;
                    } else {
                        return;
                    }
		        }
		}
    }
}
