package com.SyviVia.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import java.util.Random;

import unnamed.BubbleSpawnThread;
import unnamed.BubbleAnimationListener;
import unnamed.BubbleView;

/***************************************************************************************************************************************************
 * Name				: BubbleAnimation
 * Description		: This class used to animate the bubbles on a layout
 ****************************************************************************************************************************************************/

public class BubbleAnimation 
{
	/*============================================================================================================================================
	 																Variable declarations
	============================================================================================================================================*/
	public Context context;	
	private int screenHeight;
	private int screenWidth;	
	private Display display;
	/**
	 * Starts at -1 so the first addBubble call makes the count 0.
	 */
	private int bubbleCount	= -1;	
	/**
	 * Cleared by stopAnimation; the spawn thread is handed this object and can read the flag.
	 */
	public boolean running;
	AbsoluteLayout layout;
	
	
	/*============================================================================================================================================
																	 Methods
	============================================================================================================================================*/
	
	/**
	 * Function			: BubbleAnimation
	 * Description 		: Constructor
	 * @param 	: 		Takes Context and layout as args
	 * @return 	: 		No return value
	 */
	public BubbleAnimation(Context context, AbsoluteLayout layout)
	{
		this.context 		= context;
		running				= true;
		this.layout			= layout;
		
		// Screen size is read once here, so later rotation does not change where bubbles are
		// placed.
		display				= ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    screenHeight 		= display.getHeight(); 
	    screenWidth 		= display.getWidth();
		
	}// end of BubbleAnimation
	
	public void startBubbleAnimation()
	{
		new BubbleSpawnThread(BubbleAnimation.this).start();		
		
	}	
	
	/**
	 * Function			: addBubble
	 * Description 		: This function is used to add a new bubble to the animation at random position and time.
	 * @param 	: 		No param is passed to this method
	 * @return 	: 		This method doesn't return any value
	 */
	public final void addBubble()
	{
		// The count is raised before the bubble is built, so it is the zero-based index of this
		// bubble.
		bubbleCount++;	
		
		BubbleView view = new BubbleView(BubbleAnimation.this);
		view.image = new ImageView(context);
		
		// pick one of the three bubble drawables at random
		int randomBubble	= new Random().nextInt(3);
		int bubbleId;
					
		// Value 0 falls to the else branch, so each of the three drawables has an equal
		// one-in-three chance.
		if(randomBubble == 1)
			bubbleId	= 2130837529;
		else if(randomBubble == 2)
			bubbleId	= 2130837530;
		else
			bubbleId	= 2130837531;
		
		view.image.setImageResource(bubbleId);
		
		// pick one of the three rising animations at random
		int animType 	= new Random().nextInt(3);		
		int animId;
		
		if (animType == 1)
	    		animId	= 2130968576;
	    	else if (animType == 2)
	    		animId	= 2130968577;
	    	else
	    		animId	= 2130968578;
			    	
		view.animation = AnimationUtils.loadAnimation(context, animId);
		
		view.image.setAnimation(view.animation);
		view.animation.setAnimationListener(new BubbleAnimationListener(BubbleAnimation.this, view));
		
		// The bitmap is decoded only to learn the drawable's size for the layout parameters.
		Bitmap bm 	= BitmapFactory.decodeResource(context.getResources(), bubbleId);
	    int width 	= bm.getWidth();
	    int height 	= bm.getHeight();	   
	   
	    int subHorizontal 	= screenWidth - width;
	    // nextInt throws if the bubble is as wide as the screen or wider, since subHorizontal is
	    // then zero or less.
	    int horizontalPos 	= new Random().nextInt(subHorizontal);
	    
	    // Each bubble starts 100 pixels below the bottom edge, off screen, before its animation
	    // moves it.
	    int verticalPos		= screenHeight + 100;
	   
	    AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width,height,horizontalPos,verticalPos);
	    view.image.setLayoutParams(params);
		
	    layout.addView(view.image);
	    
	}// end of addBubble
	
	public void stopAnimation()
	{
		running = false;
	}
}// end of BubbleAnimation
