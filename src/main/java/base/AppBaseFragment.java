package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gardetor.base.BaseFragment;
import com.gardetor.voice.common.AppActivityVB;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The app's fragment base: the view comes from the binding that createBinding() returns, the
 * loading dialog is the host activity's, and EventBus registration follows useEventBus.
 */
public abstract class AppBaseFragment<T extends ViewBinding> extends BaseFragment<AppActivityVB<?>> {
    public T binding;
    /**
     * Set in initView to register this fragment with EventBus while its view exists.
     */
    public boolean useEventBus;
    /**
     * Disposed in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public abstract T createBinding();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding();
        // A recreated view reloads its data on the next resume.
        dataLoaded = false;
        rootView = binding.getRoot();
        initView();
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Shows the host's loading dialog without a message.
     */
    public void showLoading(boolean cancelable) {
        if (activity != null) {
            activity.showLoadingDelayed(cancelable);
        }
    }

    /**
     * Shows the host's loading dialog with a message.
     */
    public void showDialog(String message, boolean cancelable) {
        if (activity != null) {
            activity.showLoadingDialog(message, cancelable);
        }
    }

    public void dismissLoading() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }
}
