/*
 * Handles camera-move-started callbacks from the maps binder interface. When the reported reason
 * is 1, it clears the taxi order's selected start point through the fragment's view model.
 */
package app.maps.stubs;

import android.os.Parcel;

import binder.BaseBinderStub;

import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;

import maplisteners.TaxiOrderCameraListener;

import taxiorder.TaxiOrderFragmentHolder;

public abstract class OnCameraMoveStartedStub extends BaseBinderStub
{
	public OnCameraMoveStartedStub()
	{
		super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3);
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply)
	{
		if (code == 1)
		{
			int reason = data.readInt();
			// The cast needs the concrete subclass to be TaxiOrderCameraListener; any other
			// subclass makes this throw ClassCastException.
			TaxiOrderFragmentHolder holder = ((TaxiOrderCameraListener) this).holder;
			TaxiOrderFragment fragment = holder.fragment;
			if (reason == 1)
			{
				fragment.getViewModel().deselectStartPoint();
			}

			// Every reason, not just 1, gets a no-exception reply.
			reply.writeNoException();
			return true;
		}
		else
		{
			return false;
		}
	}
}
