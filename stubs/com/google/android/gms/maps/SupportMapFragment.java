/*
 * Stand-in for the Google Maps SDK's SupportMapFragment, which needs Google Play services: the
 * layouts name it in their FragmentContainerViews. Its view is a plain FrameLayout (nothing is
 * drawn), and each view gets a GoogleMap that records what the screens put on it. getMapAsync
 * hands that map to the callback on the main thread once the view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /**
     * Calls callback.onMapReady with this fragment's map on the main thread: when the view is
     * created if it does not exist yet, else posted. A callback posted for a view destroyed before
     * it ran is dropped.
     */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        GoogleMap current = map;
        if (current == null) {
            waiting.add(callback);
            return;
        }
        mainHandler.post(() -> {
            if (map == current) {
                callback.onMapReady(current);
            }
        });
    }
}
