/*
 * Drives the login flow's screen changes: each go-to method puts a new tagged fragment into the
 * login container through the base router's navigation, opens a dialog, or leaves for the main
 * activity. The fragment manager and the activity are read from references that may give null, so
 * back presses and the switch to the main screen do nothing once those are gone. The class also
 * acts as the change-password router, returning the user to sign-in with a cleared back stack.
 */
package com.lorrerel.view.login;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.sound.SoundManager;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.mvp.BaseRouter;
import com.lorrerel.profinanceapi.events2.ESoundEvent;
import com.lorrerel.view.login.forgot.ForgotFragment;
import com.lorrerel.view.login.iCapLoginVerify.ICapLoginVerifyFragment;
import com.lorrerel.view.login.icappassword.ICapPasswordFragment;
import com.lorrerel.view.login.recover.RecoverFragment;
import com.lorrerel.view.login.signin.SignInFragment;
import com.lorrerel.view.main.MainActivity;
import com.lorrerel.view.main.changePassword.ChangePasswordFragment;
import com.lorrerel.view.main.changePassword.ChangePasswordRouter;
import com.lorrerel.view.main.changePassword.ChangePasswordType;

public final class LoginRouter extends BaseRouter implements ChangePasswordRouter {
	/**
	 * Every fragment this router shows goes into this container, and onBackPress looks up the
	 * current screen here, so both must use the same id.
	 */
	private final int containerId = R.id.login_container;

	public final void onBackPress() {
		FragmentManager fragmentManager = getFragmentManager().get();
		if (fragmentManager != null) {
			// Only the fragment now in the container gets the back press, and only if it is a
			// BaseMvpView; otherwise the press is dropped.
			Fragment fragment = fragmentManager.findFragmentById(this.containerId);
			BaseMvpView view = fragment instanceof BaseMvpView ? (BaseMvpView)fragment : null;
			if (view != null) {
				view.onBackPress();
			}
		}
	}

	public final void goToNextRecover() {
		// Clears the back stack before showing sign-in, unlike showStartScreen, which adds the
		// same fragment without clearing.
		this.clearBackStack();
		BaseRouter.navigateTo$default(this, SignInFragment.Companion.newInstance(), "SignInFragment", this.containerId, false, null, false, 56, null);
	}

	public final void goToMain() {
		FragmentActivity activity = getActivity().get();
		if (activity != null) {
			Intent intent = new Intent((Context)activity, MainActivity.class);
			intent.setFlags(67108864);
			activity.startActivity(intent);
			// The sound is started while the activity still exists; finishAfterTransition then
			// closes the login activity after the main activity is launched.
			SoundManager.INSTANCE.playSound(ESoundEvent.INTRO);
			activity.finishAfterTransition();
		}
	}

	public final void goToForgot() {
		BaseRouter.navigateTo$default(this, ForgotFragment.Companion.newInstance(), "ForgotFragment", this.containerId, false, null, false, 56, null);
	}

	public final void goToICapLoginVerify() {
		BaseRouter.navigateTo$default(this, ICapLoginVerifyFragment.Companion.newInstance(), "ICapLoginVerifyFragment", this.containerId, false, null, false, 56, null);
	}

	public final void goToICapPassword() {
		BaseRouter.navigateTo$default(this, ICapPasswordFragment.Companion.newInstance(), "ICapPasswordFragment", this.containerId, false, null, false, 56, null);
	}

	public final void goToRecover() {
		BaseRouter.navigateTo$default(this, RecoverFragment.Companion.newInstance(), "RecoverFragment", this.containerId, false, null, false, 56, null);
	}

	@Override
	public void goToLoginFromChangePassword() {
		// Leaving change password reuses the recover exit, so the user lands on a fresh sign-in
		// screen.
		this.goToNextRecover();
	}

	public final void showStartScreen() {
		BaseRouter.navigateTo$default(this, SignInFragment.Companion.newInstance(), "SignInFragment", this.containerId, false, null, false, 56, null);
	}

	public final void goToChangePassword() {
		// Change password opens through showDialog rather than navigateTo, so it is not placed in
		// the login container; CHANGE_PASSWORD sets its mode.
		this.showDialog((AppCompatDialogFragment)ChangePasswordFragment.Companion.newInstance(ChangePasswordType.CHANGE_PASSWORD), "ChangePasswordFragment");
	}
}
