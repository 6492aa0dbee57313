/*
 * A radio button that applies Material theme overlays and attributes while it is built. It can
 * tint its button from the theme's activated, surface and on-surface colours. The constructor
 * reads an explicit tint and the theme-colour flag. When the view is attached to a window, the
 * theme tint is applied only if no tint was set by then. The theme tint list is built once and
 * cached.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.facebook.stetho.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;



public final class MaterialRadioButton extends AppCompatRadioButton
{
	/**
	 * Each row is matched in order against the view's drawable state, and a negative entry
	 * requires that state to be absent. Row i takes colour i from getMaterialThemeColorsTintList.
	 */
	public static final int[][] COLOR_STATES;
	/**
	 * Caches the theme tint list after it is first built, so later theme changes do not rebuild
	 * it.
	 */
	public ColorStateList tintList;
	public boolean useMaterialThemeColors;

	static
	{
		COLOR_STATES = new int[][] { { 16842910, 16842912 }, { 16842910, -16842912 }, { -16842910, 16842912 }, { -16842910, -16842912 } };
	}

	public MaterialRadioButton(Context context, AttributeSet attributeSet)
	{
		// Wrapping the context before super means getContext() below returns the overlaid theme,
		// so the attributes and colours are resolved against it.
		super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, com.quaderel.instytutwolnosci.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
		Context themedContext = this.getContext();
		TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, com.quaderel.instytutwolnosci.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
		// Index 0 of the styleable is an explicitly set tint. When it is present, it is applied
		// right away.
		if (attributes.hasValue(0))
		{
			CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
		}

		// Index 1 defaults to false, so theme colours stay off unless requested.
		this.useMaterialThemeColors = attributes.getBoolean(1, false);
		// The TypedArray must be recycled once all reads are done, and not used afterwards.
		attributes.recycle();
	}

	private ColorStateList getMaterialThemeColorsTintList()
	{
		if (this.tintList == null)
		{
			int controlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
			int onSurface = MaterialColors.getColor(this, com.quaderel.instytutwolnosci.R.attr.colorOnSurface);
			int surface = MaterialColors.getColor(this, com.quaderel.instytutwolnosci.R.attr.colorSurface);
			int[] colors = new int[4];
			// The first state gets the activated colour at full opacity over surface. The others
			// blend on-surface over surface at 54% and 38% alpha.
			colors[0] = MaterialColors.layer(surface, controlActivated, 1.0F);
			colors[1] = MaterialColors.layer(surface, onSurface, 0.54F);
			colors[2] = MaterialColors.layer(surface, onSurface, 0.38F);
			colors[3] = MaterialColors.layer(surface, onSurface, 0.38F);
			this.tintList = new ColorStateList(COLOR_STATES, colors);
		}

		return this.tintList;
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The tint check lets an explicit tint from the constructor win over theme colours.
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
			// A null tint list removes any button tint, including one set explicitly.
			CompoundButtonCompat.setButtonTintList(this, null);
		}

	}
}
