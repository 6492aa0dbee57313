package app.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.facebook.stetho.R;

import m0.e_2;

import s3.a_2;

import u0.d_2;

import v0.g_2;

public final class MaterialRadioButton extends AppCompatRadioButton
{
	public static final int[][] COLOR_STATES;
	public ColorStateList tintList;
	public boolean useMaterialThemeColors;

	static
	{
		// Negative entries mean the state must be absent. Rows match the colors array in
		// getMaterialThemeColorsTintList by index.
		COLOR_STATES = new int[][] { { 16842910, 16842912 }, { 16842910, -16842912 }, { -16842910, 16842912 }, { -16842910, -16842912 } };
	}

	public MaterialRadioButton(Context context, AttributeSet attributeSet)
	{
		super(g_2.M(context, attributeSet, R.attr.radioButtonStyle, com.quaderel.instytutwolnosci.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
		Context themedContext = this.getContext();
		// Attributes are read through getContext(), the context passed to super, not the raw
		// constructor argument.
		TypedArray attributes = d_2.i(themedContext, attributeSet, a_2.w, R.attr.radioButtonStyle, com.quaderel.instytutwolnosci.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
		if (attributes.hasValue(0))
		{
			CompoundButtonCompat.setButtonTintList(this, e_2.f(themedContext, attributes, 0));
		}

		this.useMaterialThemeColors = attributes.getBoolean(1, false);
		// recycle() comes after the last read; the TypedArray must not be used afterwards.
		attributes.recycle();
	}

	private ColorStateList getMaterialThemeColorsTintList()
	{
		// Built once and cached, so later theme changes do not rebuild it.
		if (this.tintList == null)
		{
			int controlActivated = e_2.e(this, R.attr.colorControlActivated);
			int onSurface = e_2.e(this, com.quaderel.instytutwolnosci.R.attr.colorOnSurface);
			int surface = e_2.e(this, com.quaderel.instytutwolnosci.R.attr.colorSurface);
			int[] colors = new int[4];
			colors[0] = e_2.n(1.0F, surface, controlActivated);
			colors[1] = e_2.n(0.54F, surface, onSurface);
			colors[2] = e_2.n(0.38F, surface, onSurface);
			colors[3] = e_2.n(0.38F, surface, onSurface);
			this.tintList = new ColorStateList(COLOR_STATES, colors);
		}

		return this.tintList;
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// An existing button tint, such as one from attribute index 0, takes precedence over theme
		// colours.
		if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null)
		{
			this.setUseMaterialThemeColors(true);
		}

	}

	public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
	{
		this.useMaterialThemeColors = useMaterialThemeColors;
		if (useMaterialThemeColors)
		{
			CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
		}
		else
		{
			// Clears any tint, including one set from XML.
			CompoundButtonCompat.setButtonTintList(this, null);
		}

	}
}
