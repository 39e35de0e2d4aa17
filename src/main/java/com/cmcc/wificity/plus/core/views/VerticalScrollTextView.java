/*
 * Splits its text into lines that fit the content width during onMeasure. Once there are four or
 * more lines, it draws them itself in white and moves them upward by 0.3 pixels on each frame.
 * With fewer lines it draws like a plain TextView, and with no text it draws nothing. onDraw
 * depends on the textList that onMeasure fills. Measuring requires an EXACTLY width.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *垂直滚动textview控件，只有文字达到4行及以上才滚动
 *
 */
public class VerticalScrollTextView extends TextView {
	
	//滚动字符集合
	private List<String> textList = new ArrayList<String>();
	//偏移量是否已初始化
	private boolean initstep = false;
	//控件字符集
	private String text;
	//画笔，用来测量字符宽度和设置文字属性
	private Paint mPaint;
	//控件宽度
	private float width;
	//字符移动偏移量
	private float step = 0F;
	
	public VerticalScrollTextView(Context context) {
		super(context);
	}
	
	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {

		if(textList.size()==0){
			return;
		}else if(textList.size()<4){
			super.onDraw(canvas);
			return;
		}
        mPaint = getPaint();  
        mPaint.setTextSize(getTextSize());  
        mPaint.setColor(Color.WHITE);
        //初始化第一行字符的纵向偏移量
        if(!initstep){
        	// The first baseline is height + size − 2·size = height − size. With height 100 and
        	// size 20 it sits at 80, inside the bottom edge.
        	step = mPaint.getTextSize()*2;
        	initstep = true;
        }
        //画出所有被拆分的字符
		for(int i=0; i<textList.size();i++){
			canvas.drawText(textList.get(i), this.getPaddingLeft(), this.getHeight()+mPaint.getTextSize()*(i+1) - step, mPaint);  
		}
		// Invalidating from inside onDraw requests another frame each time, so scrolling runs
		// continuously.
		invalidate();
		//移动控件内部字符
		step+=0.3F;
		//当第一个画出的字符超出了控件内容就恢复到初始重新滚动。
		if(step>=this.getHeight()+mPaint.getTextSize()*textList.size()){
			step = mPaint.getTextSize()*2;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
		// width is computed first, but AT_MOST or UNSPECIFIED widths throw before any splitting
		// happens.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
		}
		//每当控件内容有变化时重新接收内容并拆分
		text = this.getText().toString();
		mPaint = getPaint();  
		textList.clear();
		// Empty text leaves textList cleared, so onDraw returns without drawing.
		if(text == null | text.length()==0){
			return;
		}
		StringBuilder word = new StringBuilder();
		float calculateWidth = 0;
		// Characters are added to the line while the measured width stays below the content width.
		// The first character appended at or past the limit is dropped from the emitted line, kept
		// in word, and starts the next line. The i-- re-reads the current character.
		for (int i=0; i<text.length();i++) {
			//已累积的字符宽度是否仍小于控件宽度
			if(calculateWidth < width){
				word.append(text.charAt(i));
				calculateWidth += mPaint.measureText(text.substring(i,i+1));
				//到最后一个字符时把剩余字符作为一行
				if(i==text.length()-1){
					textList.add(word.toString());
				}
			}else{
				//如果超过则到控件宽度，则直接去掉多余的字符
				textList.add(word.toString().substring(0, word.toString().length()-1));
				//删除添加过的字符
				word.delete(0, word.length()-1);
				//大于设备宽度就换行增加字符串
				calculateWidth = mPaint.measureText(text.substring(i,i+1));
				//重新检测同一个字符
				i--;
			}
		}
	}

}
