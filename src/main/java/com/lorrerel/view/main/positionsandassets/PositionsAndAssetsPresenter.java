/*
 * Switches a child container between a positions panel and an assets panel, and remembers which
 * one was last shown. The fragment work is done by the router, which places the chosen panel into
 * R.id.positions_and_assets_container of the child FragmentManager passed in. pressTab records the
 * choice in lastMode and shows that panel. initViews, run when the view is built again, sets up
 * the view, reselects the tab stored in lastMode, passes on whether assets are allowed, and loads
 * the same panel again.
 */
package com.lorrerel.view.main.positionsandassets;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.utils.enums.PositionsAndAssetsPanelType;
import com.lorrerel.view.main.MainRouter;

public final class PositionsAndAssetsPresenter extends BaseMvpPresenterImpl<PositionsAndAssetsView> {
    public static final PositionsAndAssetsPresenter.Companion Companion = new PositionsAndAssetsPresenter.Companion();
    /**
     * Starts as POSITIONS in the constructor and is changed only by pressTab. It is never null,
     * because it is only ever set to enum constants, so the switch in initViews cannot get a null.
     */
    private PositionsAndAssetsPanelType lastMode;
    private final Context context;
    private final MainRouter router;

    public static final class Companion {
        private Companion() {
        }
    }

    // Tab 0 shows the positions, tab 1 the assets
    public final void pressTab(int position, FragmentManager childFragmentManager) {
        // Any position other than 0 or 1 leaves both lastMode and the container unchanged.
        switch(position) {
            case 0:
                this.lastMode = PositionsAndAssetsPanelType.POSITIONS;
                this.showPositions(childFragmentManager);
                break;
            case 1:
                this.lastMode = PositionsAndAssetsPanelType.ASSETS;
                this.showAssets(childFragmentManager);
        }

    }

    private final void showPositions(FragmentManager childFragmentManager) {
        this.router.showPositions(R.id.positions_and_assets_container, childFragmentManager);
    }

    private final void showAssets(FragmentManager childFragmentManager) {
        this.router.showAssets(R.id.positions_and_assets_container, childFragmentManager);
    }

    /**
     * Reads the allow-assets flag from the repository manager's access rules on every call, so
     * each initViews picks up the current rules.
     */
    private final boolean isAssetsAllowed() {
        return ServerApi.Companion.getRepositoryManager().getAccessRules().getAllowAssets();
    }

    public final void initViews(FragmentManager childFragmentManager) {
        // Each view step fetches getView again and is skipped when it is null. The panel is still
        // loaded into the container below even when there is no view.
        PositionsAndAssetsView view = this.getView();
        if (view != null) {
            view.initViews();
        }

        view = this.getView();
        if (view != null) {
            view.selectTab(this.lastMode);
        }

        view = this.getView();
        if (view != null) {
            view.setAssetsAllowed(this.isAssetsAllowed());
        }

        // Restore the panel that was shown last
        switch(this.lastMode) {
            case POSITIONS:
                this.showPositions(childFragmentManager);
                break;
            case ASSETS:
                this.showAssets(childFragmentManager);
        }

    }

    public PositionsAndAssetsPresenter(Context context, MainRouter router) {
        super();
        this.context = context;
        this.router = router;
        this.lastMode = PositionsAndAssetsPanelType.POSITIONS;
    }
}
