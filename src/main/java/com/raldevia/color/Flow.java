/*
 * Runs a Cocos2d-x game activity that loads the native "game" library, adds a bottom-centered
 * banner ad and loads a fullscreen interstitial that is shown as soon as it arrives. The static
 * visibility methods switch the banner through the static admobActivity and adView, which are set
 * in onCreate, so they need onCreate to have run first. Closing an interstitial starts a timer
 * that keeps requesting new ones. Leaving the app through an ad requests one at once, and
 * onDestroy cancels the timer.
 */
package com.raldevia.color;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Flow extends Cocos2dxActivity implements AdListener{
    
	static {
        // Runs once when the class loads, so the native library is loaded before any activity
        // instance starts.
        System.loadLibrary("game");
    }
	
	/**
	 * Static so the static visibility methods can reach the UI thread; it stays null until
	 * onCreate runs.
	 */
	static Activity admobActivity=null;
	final String BANNER_ADMOB_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; //adi reklam biriminin idsi yazilacak
	static AdView adView;
	private InterstitialAd interstitial;
	private Timer timer;
	
	final String FULLSCREEN_ADMOB_ID="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        //AdMob
        admobActivity=this;//<--adduna this diye veriyoruz
        // A failure while setting up the banner is only logged, so the interstitial setup below
        // still runs.
        try{
        	ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams
        			(ViewGroup.LayoutParams.FILL_PARENT,
        			ViewGroup.LayoutParams.FILL_PARENT);
        
        	adView = new AdView(this, AdSize.BANNER, BANNER_ADMOB_ID);
            AdRequest request = new AdRequest();
            adView.loadAd(request);
            adView.setGravity(Gravity.BOTTOM|Gravity.CENTER);
            this.addContentView(adView,adParams);
        } catch(Exception e){
        	Log.d("", "error: "+e);
        } 
        
        // interstitial ad creation
        interstitial = new InterstitialAd(this, FULLSCREEN_ADMOB_ID);

     	// Create ad request
     	AdRequest adRequest = new AdRequest();
     	interstitial.loadAd(adRequest);
     	// Makes this activity receive the interstitial's callbacks, which drive showing and
     	// reloading.
     	interstitial.setAdListener(this);
    }
    
    public void loadInterstitialAd(AdRequest adRequest){
    	interstitial.loadAd(adRequest);
    }
    
    public void onReceiveAd(Ad ad) {
    	Log.d("OK", "Received ad");
    	    // Only the interstitial is shown here; any other ad reported to this listener is just
    	    // logged.
    	    if (ad == interstitial) 
    	    	interstitial.show();
    }    
        
    static void showAdMobJNI(){
    	admobActivity.runOnUiThread(new Runnable(){
    		@Override
    	    public void run(){    	
    			adView.setVisibility(View.VISIBLE);
    	    }
    	});
    }
    
    static void hideAdmobJNI(){
    	admobActivity.runOnUiThread(new Runnable(){
    		@Override
    	    public void run(){    	
    			adView.setVisibility(View.INVISIBLE);
    	    }
    	});
    }
    
    /**
     * Zero hides the banner and any other value shows it, so 2 or -1 both show it.
     */
    static void setAdmobVisibleJNI(int number){
    	admobActivity.runOnUiThread(new Runnable(){
    		@Override
    	    public void run(){
    			if(number==0)
    				adView.setVisibility(View.INVISIBLE);
    			else 
    				adView.setVisibility(View.VISIBLE);
    	    }
    	});
    }
    
    /**
     * Only "show" makes the banner visible and every other string hides it; a null name throws
     * inside the posted Runnable.
     */
    static void setAdmobVisibilityJNI(String name){
    	admobActivity.runOnUiThread(new Runnable(){
    		@Override
    	    public void run(){
    			if(name.equals("show")||name=="show")
    				adView.setVisibility(View.VISIBLE);
    			else 
    				adView.setVisibility(View.INVISIBLE);
    	    }
    	});
    }
    
    @Override
    public void onDismissScreen(Ad ad) {
    	// Each dismissal restarts the reload schedule from the beginning.
    	startTimer();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    	Log.d("", "On Leaving: Create New AdRequest...");
    	AdRequest adRequest = new AdRequest();
    	interstitial.loadAd(adRequest);    	
    }

    @Override
    public void onPresentScreen(Ad ad) {
    }
    
    @Override
    protected void onDestroy(){
    	// The timer is still null if no interstitial was ever dismissed.
    	if(timer!=null)
    		timer.cancel();
    	super.onDestroy();
    }
 
 /**
  * Each call replaces the one Timer, and every reload it makes will pop up the interstitial, since
  * onReceiveAd shows it on arrival.
  */
 public void startTimer(){ // Her 5 dakikada bir yeni reklam gossterir
	 
	 //Create periodic simple task
	    if(timer!=null)
	    	timer.cancel();
	    timer = new Timer();
	    TimerTask task = new TimerTask() {
	        @Override
	        public void run() {
	            // TimerTask runs on the Timer's background thread, so the ad load is posted to the
	            // UI thread.
	            runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                	Log.d("", "Create New AdRequest...");
	                	AdRequest adRequest = new AdRequest();
	                	interstitial.loadAd(adRequest);    	
	                }
	            });
	        }
	    };

	    //First run after one minute, then every five minutes
	    timer.scheduleAtFixedRate(task, 60000, 300000); //5dk fullScreen REKLAM
 }   
}
