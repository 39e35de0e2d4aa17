/*
 * Builds a title bar from the activity_title layout, reads the right-button visibility,
 * right-button image and title text from the WicityTitle attributes, and binds four child views.
 * The back button finishes the hosting activity by default. The context must be an Activity,
 * because the constructor casts it. The setters let callers replace listeners, change the shown
 * text or hide the right button after construction.
 */
package com.cmcc.wificity.plus.core.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.core.R;

public class TitleView extends LinearLayout {
	private ImageButton activityBack;
	private TextView activityName;
	private ImageButton activityRightBtn;
	private Button activitySettingBtn;

    
    Context mContext;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(final Context context, AttributeSet attrs) {
		super(context, attrs);
        inflate(context, R.layout.activity_title, this);
		
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.WicityTitle);
		// 1: 是否显示右侧按钮, 0: 按钮图片, 2: 标题
		boolean isShow = a.getBoolean(R.styleable.WicityTitle_isVisible, false);
		Drawable drawable = a.getDrawable(R.styleable.WicityTitle_right_image);
		String title = a.getString(R.styleable.WicityTitle_title_name);
        a.recycle();
		
		activityBack = (ImageButton) findViewById(R.id.btn_back);
		activityName = (TextView) findViewById(R.id.title_name);
		activityRightBtn = (ImageButton) findViewById(R.id.right_btn);
		activitySettingBtn = (Button) findViewById(R.id.btn_setting);
		
		// When isVisible is false or absent, the right button keeps the visibility set in the
		// layout and the drawable is not applied.
		if (isShow) {
			activityRightBtn.setVisibility(View.VISIBLE);
			activityRightBtn.setBackgroundDrawable(drawable);
		}
		// A non-Activity context, such as an application context, makes this cast throw
		// ClassCastException.
		final Activity activity = (Activity) context;
		activityBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		
		// A null or empty title attribute shows the activity's existing title. Otherwise the
		// attribute replaces both the shown text and the activity's own title.
		if (TextUtils.isEmpty(title)) {
			activityName.setText(activity.getTitle());
		}else {
			activityName.setText(title);
			activity.setTitle(title);
		}

        mContext = context;
	}

	public View getRightBtn() {
		return activityRightBtn;
	}

	public View getSettingBtn() {
		return activitySettingBtn;
	}

	public void setOnBackLisener(OnClickListener lisener) {
		activityBack.setOnClickListener(lisener);
	}

    /**
     * Puts back the default back action, finishing the Activity held in mContext, in place of any
     * listener set earlier.
     */
    public void setOnBackLogLisener(String markid) {
        activityBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).finish();
            }
        });
    }

	public void setRightListener(OnClickListener lisener) {
		activityRightBtn.setOnClickListener(lisener);
	}

    public void setSettingListener(OnClickListener lisener) {
        activitySettingBtn.setOnClickListener(lisener);
    }
    
	/**
	 * Changes only the shown text. Unlike the constructor, it leaves the activity's title as it
	 * is.
	 */
	public void setTilte(String tilte) {
		activityName.setText(tilte);
	}

	public void setTitle(final int strRes) {
		setTilte(getContext().getString(strRes));
	}

	/**
	 * Takes a View visibility constant and applies it to the right button only.
	 */
	public void setVisible(int visible) {
		activityRightBtn.setVisibility(visible);
	}
}
