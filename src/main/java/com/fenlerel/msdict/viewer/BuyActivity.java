/*
 * Registers with BillingHelper for the activity's whole life and removes itself in onDestroy, so
 * no billing result reaches a destroyed screen. A success closes the screen, and a cancel leaves
 * it open with a status line.
 */
package com.fenlerel.msdict.viewer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlerel.billing.BillingObserver;
import com.fenlerel.billing.inapp.BillingHelper;

/**
 * The offer of the full product. Buy goes through billing; Exit returns result 2, which makes the
 * main screen finish too.
 */
public class BuyActivity extends Activity implements BillingObserver
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_full);
		BillingHelper.addObserver(this);
		findViewById(R.id.buy_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				BillingHelper.purchase(BuyActivity.this);
			}
		});
		findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setResult(2);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		BillingHelper.removeObserver(this);
		super.onDestroy();
	}

	@Override
	public void onBillingSuccess()
	{
		// No result is set here, so the caller receives the default result rather than 2.
		finish();
	}

	@Override
	public void onBillingCancelled()
	{
		((TextView) findViewById(R.id.buy_status)).setText(R.string.buy_nothing_bought);
	}
}
