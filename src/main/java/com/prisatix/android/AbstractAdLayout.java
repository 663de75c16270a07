/*
 * Shares one banner AdView, its container and one interstitial object across all screen layouts
 * through static fields: the first suitable constructor call creates them and later calls reuse
 * them. The constructor reads the publisher IDs, so set them before building a layout. relayout
 * makes the calling layout the active one, and onDraw then moves the container into that layout's
 * outerLayout. The a(...) override with an error argument starts AdRetryRunnable threads, and the
 * other may start an AdHolder thread.
 */
package com.prisatix.android;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.util.Date;
import java.util.HashSet;

@SuppressWarnings("unused")
public abstract class AbstractAdLayout
	extends AbstractScreenLayout
	implements com.google.ads.d {
	/**
	 * Epoch milliseconds at class load; the interstitial delay in a(ad) counts from here, not from
	 * the creation of any one layout.
	 */
	private static final long
		creationTime				= new Date().getTime();
	
	private static final AdProvider
		defaultProvider				= AdProvider.NONE;
		
	/**
	 * Reading these two flags makes RemoteControl load its settings first; with no usable remote
	 * value they are false.
	 */
	private static final boolean
		interstitialsEnabled		= RemoteControl.getBoolean("shall_show_admb_interstitial_ads");
		
	private static boolean
		testDevicesEnabled			= RemoteControl.getBoolean("use_admb_test_devices");
	
	private static Object
		interstitialLock			= new Object();
	
	/**
	 * Layout whose outerLayout receives the container in onDraw; it changes only in relayout,
	 * under interstitialLock.
	 */
	private static AbstractAdLayout 
		activeLayout				= null;
	
    /**
     * A view has only one parent, so the container is detached from the previous layout before
     * another layout adds it.
     */
    private static LinearLayout
		adContainer					= null;
	
	private static AdView
		adView						= null;

	private static AdProvider
		adProvider					= defaultProvider;
	
	/**
	 * The default of 300 s gives 300 * 1000 = 300000 ms.
	 */
	private static long
		interstitialDelayMs			= 1000 * RemoteControl.getInt("admb_interstitial_delay_seconds", 300);
	
	private static String
		publisherId					= null,
		interstitialPublisherId		= null;
	
	static com.google.ads.c
		adRequest					= new com.google.ads.c();
	static com.google.ads.e
		interstitialAd				= null;
	static boolean
		interstitialShown			= false;
	/**
	 * Private and only incremented in a(ad, error), so it caps the whole app at 60 retry threads.
	 */
	private static int
		adRetryCount				= 0;
	
	static {
		adRequest.a();
	}
	
	private Object
		relayoutLock				= new Object();
	
	/**
	 * True once onDraw has put the container into this layout; relayout clears it.
	 */
	private boolean
		adDisplayed					= false;
	
	public AbstractAdLayout(Activity activity) {
		super(activity);
		
		if(activity != null) {
			if(testDevicesEnabled && adRequest != null) {
				adRequest.a(getTestDevices());
			}
            if(isValidPublisherId(publisherId)) {
            	try {
                    // Only the first call with a valid ID creates the AdView, and never in PRO;
                    // adProvider becomes ADMOB only here.
                    if(adView == null && activity != null &&
                       AppEnvironment.getEdition() != Edition.PRO &&
                       adRequest != null && isValidPublisherId(publisherId)) {
                        adProvider = AdProvider.ADMOB;
                        adView = new AdView(activity, com.google.ads.f.a, publisherId);
                        adView.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        adView.setPadding(0, 0, 0, 0);
                        adView.a(this);
                        adView.a(adRequest);
                        Log.e("AbstractAdLayout.initializeAdMobAds", "***** AdView: loadAd started");
                    }
            	} catch (Throwable e) {
            		Log.e("AbstractAdLayout.initializeAdMobAdView", e.getMessage(), e);
            	}
				try {
					if (adContainer == null && AppEnvironment.getEdition() != Edition.PRO) {
						adContainer = new LinearLayout(activity);
						adContainer.setOrientation(LinearLayout.VERTICAL);
						adContainer.setGravity(Gravity.CENTER);
						adContainer.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
					}
					// adView is still this container's child from an earlier construction, and
					// adding a view that already has a parent throws IllegalStateException.
					if (adContainer != null) {
						adContainer.removeAllViews();

						switch (adProvider) {
							case ADMOB:
								if (adView != null) {
									adContainer.addView(adView);
								}
								break;
							case GOOGLE: default:
						}
						adContainer.forceLayout();
						adContainer.invalidate();
						adContainer.requestLayout();
					}
				} catch (Throwable e) {
					adContainer = null;
					Log.e("AbstractAdLayout.AbstractAdLayout - s_linearLayoutAds", e.getMessage(), e);
				}
            }
            // Created once, when the remote flag allows; a failure leaves it null, so a later
            // constructor tries again.
            if(isValidPublisherId(interstitialPublisherId)) {
            	try {
                    if(interstitialsEnabled && interstitialAd == null) {
                    	interstitialAd = new com.google.ads.e(activity, interstitialPublisherId, (byte) 0);
                        interstitialAd.a(this);
                        interstitialAd.a(adRequest);
                    }
                } catch (Throwable e) {
                	interstitialAd = null;
                    Log.e("AbstractAdLayout.AbstractAdLayout - s_adMobInterstitialAd", e.getMessage(), e);
                }
            }
		}
	}
	
	/**
	 * Always replaces interstitialAd with one bound to the active layout and clears
	 * interstitialShown. Does nothing before some layout has run relayout with ads. Shares
	 * interstitialLock with relayout.
	 */
	static void createInterstitialManagerIfNecessary() {
		synchronized (interstitialLock) {
			if(activeLayout != null && isValidPublisherId(interstitialPublisherId)) {
				try {
					interstitialAd = new com.google.ads.e(activeLayout.activity, interstitialPublisherId, (byte) 0);
					interstitialAd.a(activeLayout);
					interstitialAd.a(adRequest);
					interstitialShown = false;
				} catch (Throwable e) {
					interstitialAd = null;
					Log.e("AbstractAdLayout.createInterstitialManagerIfNecessary", e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Needs exactly 15 hex characters in either case: 'a1b2c3d4e5f6a7b' passes, while null, 16
	 * characters or a 'g' fails and is logged.
	 */
	private static boolean isValidPublisherId(String publisherId) {
    	if(publisherId != null) {
	    	int length = publisherId.length();
	    	if(length == 15) {
	    		for(int i = 0; i < length; ++i) {
	    			char c = publisherId.charAt(i);
	    			if(!(c >= '0' && c <= '9') && 
	    			   !(c >= 'a' && c <= 'f') &&
	    			   !(c >= 'A' && c <= 'F')) {
	    				Log.e("AbstractAdLayout.isValidAdMobPublisherId", "--- Invalid publisher ID: " + publisherId);
	    				return false;
	    			}
	    		}
	    		return true;
	    	}
    	}
		Log.e("AbstractAdLayout.isValidAdMobPublisherId", "--- Invalid publisher ID: " + publisherId);
    	return false;
    }
	
	/**
	 * Ignores invalid IDs; a valid one also fills an unset or invalid interstitial ID. a(ad)
	 * schedules an interstitial only when the two IDs differ, so both setters are needed to get
	 * one.
	 */
	public static void	setPublisherId(String admobPublisherId) {
		if(isValidPublisherId(admobPublisherId)) {
			publisherId = admobPublisherId;
			if(interstitialPublisherId == null || !isValidPublisherId(interstitialPublisherId)) {
				interstitialPublisherId = admobPublisherId;
			}
		}
	}
	
	public static void	setAdsVisible(boolean visible) {
		if(adContainer != null) {
			int visibility = visible ? VISIBLE : GONE;
			adContainer.setVisibility(visibility);
			adContainer.forceLayout();
			adContainer.invalidate();
			adContainer.requestLayout();
		}
	}
    
    private static HashSet getTestDevices() {
    	HashSet ret = null;
    	try {
        	ret = new HashSet();
        	ret.add(com.google.ads.c.a);
        	ret.add("F55F07F6F3F879F7832F00D61CB091C7");
        	ret.add("3702E840C421C35E7582C1F6E17ACE36");
    	} catch (Throwable e) {
    	}
    	return ret;
    }

    public static void	setInterstitialPublisherId(String admobPublisherId) {
    	if(isValidPublisherId(admobPublisherId)) {
    		interstitialPublisherId = admobPublisherId;
    		if(publisherId == null || !isValidPublisherId(publisherId)) {
    			publisherId = admobPublisherId;
    		}
    	}
    }
    
	private void		removeAdView() {
	    removeView(adContainer);
	    removeFromOuterLayout(adContainer);
	}

	/**
	 * Starts a new AdRetryRunnable thread on each call until 60 retries in total, then only logs.
	 */
	@Override
	public final void	a(com.google.ads.a ad, com.google.ads.b error) {
		Log.e("AbstractAdLayout.onFailedToReceiveAd", "***** " + ad.getClass().toString() + ": " + error);
		if(adRetryCount < 60) {
			Log.e("AbstractAdLayout.onFailedToReceiveAd", "  Trying to load ad again.");
			new Thread(new AdRetryRunnable(this, ad)).start();
			++adRetryCount;
		} 
	}

	/**
	 * A null ad is only logged. An AdHolder thread starts only for the current interstitialAd that
	 * is not yet shown, with a valid interstitial ID distinct from the banner ID and
	 * interstitialAd.a() true.
	 */
	@Override
	public final void	a(com.google.ads.a ad) {
		if(ad == null) {
			Log.e("AbstractAdLayout.onReceiveAd", "***** ad == null");
		} else {
			String adClassName = ad.getClass().toString();
			if(ad == interstitialAd && !interstitialShown && adClassName.endsWith("InterstitialAd")) {
		        Log.e("AbstractAdLayout.onReceiveAd", "***** Received InterstitialAd.");
		        if(isValidPublisherId(interstitialPublisherId) && !interstitialPublisherId.equalsIgnoreCase(publisherId)) {
		        	if(interstitialAd != null && interstitialAd.a()) {
		        		long currentTime = new Date().getTime();
		        		long timeLapseMs = currentTime - creationTime;
		        		// With the 300000 ms default and 120000 ms since class load, delay is
		        		// 180000; after 300 s it goes negative and reaches AdHolder as is.
		        		long delay = interstitialDelayMs - timeLapseMs;
			        	new Thread(new AdHolder(this, delay)).start();
		        	}
		        }
			} else if(adClassName.endsWith("AdView")) {
				Log.e("AbstractAdLayout.onReceiveAd", "***** Received AdView ad.");
			}
		}
	}

	/**
	 * When ads exist, pulls the container out of this layout and the previous active one before
	 * making this layout active; refresh then clears drawn.
	 */
	@Override
	public void	relayout() {
	    synchronized (relayoutLock) {
	        super.relayout();
	        if(adContainer != null && adView != null) {
	            synchronized (interstitialLock) {
	            	removeAdView();
	            	if(activeLayout != null) {
	            	    activeLayout.removeAdView();
	            	}
	                activeLayout = this;
	                refresh();
	                adDisplayed = false;
	            }
	        }
	    }
	}

	@Override
	protected void	onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    // The shared ad container moves into this layout once it is drawn at full width
	    if(drawn && activeLayout == this && adView != null && adContainer != null && !adDisplayed) {
	        try {
	            // On a 720 x 1280 display, outerLayout must measure at least 720 px wide.
	            if(outerLayout.getMeasuredWidth() >= Math.min(width, height)) {
	                removeAdView();
	                addToOuterLayout(adContainer);
	                adDisplayed = true;
	            }
	            this.invalidate();
	            this.postInvalidate();
	        } catch (Throwable e) {
	            Log.e("AbstractAdLayout.onDraw", e.getMessage(), e);
	        }
	    }
	    // Set after the check, so after refresh the container moves no sooner than the second
	    // draw; the invalidate below requests that draw.
	    drawn = true;
	    if(adView != null && !adDisplayed) {
	        this.invalidate();
	        this.postInvalidate();
	    }
	}
}
