/*
 * Fills a rounded rectangle in one fixed color, sized by the constructor's width and height
 * instead of the shape's resize bounds.
 */
package com.comm;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class ColorRoundRectShape extends Shape{
	private int color ;
	private int width;
	private int height ;
	
	public ColorRoundRectShape(int color, int width, int height) {
		this.color = color;
		this.width = width ;
		this.height = height ;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		paint.setColor(color);
		 // Width 100 and height 40 give a 97 by 37 rect with 5 px corners.
		 RectF rectF = new RectF(0.0f,0.0f,width-3,height-3);
		canvas.drawRoundRect(rectF, 5, 5, paint);		
	}

}
