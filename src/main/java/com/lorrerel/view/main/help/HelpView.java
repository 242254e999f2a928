package com.lorrerel.view.main.help;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.utils.enums.Onboarding;

import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H&\u00a8\u0006\u0007", d2 = {"Lcom/lorrerel/view/main/help/HelpView;", "Lcom/lorrerel/mvp/BaseMvpView;", "addScreen", "", "screenList", "", "Lcom/lorrerel/utils/enums/Onboarding;", "app_SampleRelease"})
public interface HelpView extends BaseMvpView {
    void addScreen(List<Onboarding> screenList);

    FragmentActivity getActivity();

    Context getContext();
}
