/*
 * Common setup for the screens. onCreate fills the shared fields, inflates the layout the subclass
 * names and binds its views. The start, stop and destroy callbacks keep two volatile flags that
 * other threads can read.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.util.Collection;
import java.util.concurrent.Future;

/**
 * Base of the screens: inflates getLayoutId(), binds its views and tracks the lifecycle.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public BaseActivity activity;
    public Bundle extras;
    public DisplayMetrics metrics;
    public Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean stopped;
    public volatile boolean destroyed;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity = this;
        // An intent without extras gets an empty Bundle, so subclasses can read extras without a
        // null check.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        metrics = getResources().getDisplayMetrics();
        setContentView(getLayoutId());
        // This must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public void cancelAll(Collection<Future> futures) {
        for (Future future : futures) {
            // Passing true also interrupts futures that are already running.
            future.cancel(true);
        }
    }
}
