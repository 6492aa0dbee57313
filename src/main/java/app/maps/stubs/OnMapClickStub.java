/*
 * Handles map-click callbacks from the maps binder interface for the taxi order screen. It reads
 * the clicked position from the parcel, then checks the fragment's current view state. If nothing
 * is selected, it reports a null marker selection to the view model. Transaction codes other than
 * 1 are left unhandled.
 */
package app.maps.stubs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import binder.BaseBinderStub;

import com.google.android.gms.maps.model.LatLng;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;

import maplisteners.TaxiOrderMapClickListener;

import taxiorder.NoSelectionState;
import taxiorder.TaxiOrderFragmentHolder;

public abstract class OnMapClickStub extends BaseBinderStub
{
	public OnMapClickStub()
	{
		super("com.google.android.gms.maps.internal.IOnMapClickListener", 3);
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply)
	{
		if (code == 1)
		{
			Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
			// A zero marker in the parcel stands for a null position
			LatLng latLng = data.readInt() == 0 ? null : creator.createFromParcel(data);
			// The cast needs the concrete subclass to be TaxiOrderMapClickListener.
			TaxiOrderFragmentHolder holder = ((TaxiOrderMapClickListener) this).holder;
			TaxiOrderFragment fragment = holder.fragment;
			// The click is acted on only when the posted view state is the NoSelectionState
			// singleton. Any other state, including a null value, leaves the view model untouched.
			if (Intrinsics.areEqual(fragment.getViewModel().getViewLiveData().getValue(), NoSelectionState.instance))
			{
				fragment.getViewModel().onMarkerSelection(null);
			}

			reply.writeNoException();
			return true;
		}
		else
		{
			// Returning false tells the binder that this code was not consumed here.
			return false;
		}
	}
}
