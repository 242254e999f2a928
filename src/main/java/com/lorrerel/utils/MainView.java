/*
 * Builds a biometric confirmation prompt for a fragment and routes its outcome to three stored
 * callbacks. A caller configures it inside the init block given to the public constructor,
 * chaining title, description and the on* setters, each of which stores one value and returns the
 * same instance. show then reads that state. If BiometricAuth reports that the biometric setup was
 * reset, only the security-change callback runs. Otherwise the prompt opens, cipher-backed when a
 * cipher is available, and ends in the cancel callback on error or the success callback on
 * success.
 */
package com.lorrerel.utils;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorrerel.MainApp;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainView {
   private Function0<Unit> processSuccess;
   private Function0<Unit> processCancel;
   private Function0<Unit> securityChange;
   private String title;
   private String description;

   /**
    * init runs after the private constructor has set the no-op handlers and empty texts, so
    * anything it leaves unset keeps those defaults.
    */
   public MainView(Function1<? super MainView, Unit> init) {
      this();
      init.invoke(this);
   }

   private MainView() {
      this.processSuccess = DefaultSuccessAction.INSTANCE;
      this.processCancel = DefaultCancelAction.INSTANCE;
      this.securityChange = DefaultSecurityChangeAction.INSTANCE;
      this.title = "";
      this.description = "";
   }

   /**
    * Asks for explicit confirmation after passive biometrics. The negative button label comes from
    * the localized biometric_cancel string, and pressing that button is reported as an error.
    */
   private final BiometricPrompt.PromptInfo createPromptInfo() {
      BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
      builder.setTitle(this.title);
      builder.setDescription(this.description);
      builder.setConfirmationRequired(true);

      String cancelText = StringManager.INSTANCE.getString(R.string.biometric_cancel);
      builder.setNegativeButtonText(cancelText);
      BiometricPrompt.PromptInfo promptInfo = builder.build();
      return promptInfo;
   }

   public final void show(Fragment fragment) {
      BiometricAuth biometricAuth = BiometricAuth.INSTANCE;
      Context context = fragment.requireContext();
      if(biometricAuth.checkBiometricReset(context)) {
         this.securityChange.invoke();
      } else {
         Context appContext = MainApp.Companion.getContext();
         // Callbacks are delivered on the main thread, through an executor taken from the
         // application context rather than from the fragment.
         Executor executor = ContextCompat.getMainExecutor(appContext);
         BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationFailed() {
               super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationError(final int errorCode, CharSequence errString) {
               super.onAuthenticationError(errorCode, errString);
               MainView.this.processCancel.invoke();
            }

            @Override
            public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
               super.onAuthenticationSucceeded(result);
               MainView.this.processSuccess.invoke();
            }
         };
         BiometricPrompt biometricPrompt = new BiometricPrompt(fragment, executor, callback);

         try {
            Cipher cipher = biometricAuth.getInitializedCipher();
            // Without a cipher the prompt still authenticates the user but binds no key to the
            // result.
            if(cipher != null) {
               biometricPrompt.authenticate(this.createPromptInfo(), new BiometricPrompt.CryptoObject(cipher));
            } else {
               biometricPrompt.authenticate(this.createPromptInfo());
            }
         } catch (Exception e) {
            // The cipher could not be prepared: drop the stored biometric data
            biometricAuth.clearBiometric();
            this.securityChange.invoke();
         }
      }
   }

   /**
    * Each setter replaces one stored field and returns this so calls can be chained; if the same
    * setter is called twice, the later call wins.
    */
   public final MainView onProcessSuccess(Function0<Unit> init) {
      MainView dialog = this;
      dialog.processSuccess = init;
      return dialog;
   }

   public final MainView onProcessCancel(Function0<Unit> init) {
      MainView dialog = this;
      dialog.processCancel = init;
      return dialog;
   }

   public final MainView onSecurityChange(Function0<Unit> init) {
      MainView dialog = this;
      dialog.securityChange = init;
      return dialog;
   }

   /**
    * The text is computed at once by calling init with this instance, not later when show builds
    * the prompt.
    */
   public final MainView title(Function1<? super MainView, String> init) {
      MainView dialog = this;
      dialog.title = init.invoke(dialog);
      return dialog;
   }

   public final MainView description(Function1<? super MainView, String> init) {
      MainView dialog = this;
      dialog.description = init.invoke(dialog);
      return dialog;
   }
}
