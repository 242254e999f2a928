/*
 * Mirrors resource ids from the generated R class into public static final ints, so code can look
 * up a view by ViewIds.name and get the same value as R.id.name. The nested Id and Ids subclasses
 * add nothing of their own: Java static fields are inherited, so ViewIds.Id.btnOk and
 * ViewIds.Ids.btnOk name this same field. The same holds for the ViewIds subclasses in
 * AppResources, ModuleResources and ResourceIds. StyleableAttrs holds the attribute arrays that
 * custom views read their XML attributes with.
 */
package com.lorrerel;

import com.lorrerel.colmex.R;

/**
 * The app's view ids and styleable attribute arrays, as the views look them up. The nested
 * {@link Id} and {@link Ids} are the same ids under the names some callers use.
 */
public class ViewIds {
    /**
     * Each constant takes the R.id field of the same name, so renaming or removing an id in the
     * layouts breaks the build here until this line is changed too. The fields run in alphabetical
     * order.
     */
    public static final int alreadyHaveTxtBtn = R.id.alreadyHaveTxtBtn;
    public static final int assetList = R.id.assetList;
    public static final int btnAdd = R.id.btnAdd;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnClose = R.id.btnClose;
    public static final int btnCreateNew = R.id.btnCreateNew;
    public static final int btnDelete = R.id.btnDelete;
    public static final int btnDiagram = R.id.btnDiagram;
    public static final int btnEdit = R.id.btnEdit;
    public static final int btnGetSnapshot = R.id.btnGetSnapshot;
    public static final int btnLogout = R.id.btnLogout;
    public static final int btnModify = R.id.btnModify;
    public static final int btnOk = R.id.btnOk;
    public static final int btnSell = R.id.btnSell;
    public static final int btnSwipe0 = R.id.btnSwipe0;
    public static final int btnSwipe1 = R.id.btnSwipe1;
    public static final int btnSwipeChart = R.id.btnSwipeChart;
    public static final int changeBtn = R.id.changeBtn;
    public static final int chkValue = R.id.chkValue;
    public static final int container = R.id.container;
    public static final int containerExpantableListIndicators = R.id.containerExpantableListIndicators;
    public static final int edConfirmPassword = R.id.edConfirmPassword;
    public static final int edEmail = R.id.edEmail;
    public static final int edKey = R.id.edKey;
    public static final int edLogin = R.id.edLogin;
    public static final int edNewPassword = R.id.edNewPassword;
    public static final int edText = R.id.edText;
    public static final int exploreWarning = R.id.exploreWarning;
    public static final int groupAskAgain = R.id.groupAskAgain;
    public static final int groupCancelButton = R.id.groupCancelButton;
    public static final int groupLabelText = R.id.groupLabelText;
    public static final int imgGetSnapshotInfo = R.id.imgGetSnapshotInfo;
    public static final int imgIcon = R.id.imgIcon;
    public static final int imgIndicator = R.id.imgIndicator;
    public static final int layoutBox = R.id.layoutBox;
    public static final int list = R.id.list;
    public static final int listValue = R.id.listValue;
    public static final int lists = R.id.lists;
    public static final int moreList = R.id.moreList;
    public static final int openList = R.id.openList;
    public static final int orderAction = R.id.orderAction;
    public static final int orderList = R.id.orderList;
    public static final int orderModeSwitch = R.id.orderModeSwitch;
    public static final int placeHolder = R.id.placeHolder;
    public static final int proChart = R.id.proChart;
    public static final int progressLoad = R.id.progressLoad;
    public static final int recoverBtn = R.id.recoverBtn;
    public static final int secondary_container = R.id.secondary_container;
    public static final int sectorDiagram = R.id.sectorDiagram;
    public static final int swipe_layout = R.id.swipe_layout;
    public static final int tableLayout = R.id.tableLayout;
    public static final int txtBalance = R.id.txtBalance;
    /**
     * Numbered ids such as txtColumn0 to txtColumn3 are separate constants with no array over
     * them, so code that picks one by index has to map the number to the constant itself.
     */
    public static final int txtColumn0 = R.id.txtColumn0;
    public static final int txtColumn1 = R.id.txtColumn1;
    public static final int txtColumn2 = R.id.txtColumn2;
    public static final int txtColumn3 = R.id.txtColumn3;
    public static final int txtDetails = R.id.txtDetails;
    public static final int txtError = R.id.txtError;
    public static final int txtField0 = R.id.txtField0;
    public static final int txtField1 = R.id.txtField1;
    public static final int txtField2 = R.id.txtField2;
    public static final int txtField3 = R.id.txtField3;
    public static final int txtMessage = R.id.txtMessage;
    public static final int txtPlaceHolderText = R.id.txtPlaceHolderText;
    public static final int txtTableColumn0 = R.id.txtTableColumn0;
    public static final int txtTableColumn1 = R.id.txtTableColumn1;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtTotalReturns = R.id.txtTotalReturns;
    public static final int txtValueAskPrice = R.id.txtValueAskPrice;
    public static final int txtValueAskSize = R.id.txtValueAskSize;
    public static final int txtValueBidPrice = R.id.txtValueBidPrice;
    public static final int txtValueBidSize = R.id.txtValueBidSize;
    public static final int txtValueChange = R.id.txtValueChange;
    public static final int txtValueChangePercent = R.id.txtValueChangePercent;
    public static final int txtValueHigh = R.id.txtValueHigh;
    public static final int txtValueLastPrice = R.id.txtValueLastPrice;
    public static final int txtValueLastSize = R.id.txtValueLastSize;
    public static final int txtValueLow = R.id.txtValueLow;
    public static final int txtValueVolume = R.id.txtValueVolume;
    public static final int warningText = R.id.warningText;
    public static final int webContent = R.id.webContent;
    public static final int webMessage = R.id.webMessage;

    /**
     * Kept non-final and empty so that callers writing Id.x read the very field declared above; a
     * field added here under an existing name would hide the inherited one for Id callers only.
     */
    public static class Id extends ViewIds {
    }

    /**
     * The same rule as Id applies: Ids.x resolves to the inherited constant unless a field of that
     * name is declared here.
     */
    public static class Ids extends ViewIds {
    }

    /**
     * Holds int arrays rather than ints: obtainStyledAttributes takes such an array and returns
     * values indexed by their position in it.
     */
    public static final class StyleableAttrs {
        /**
         * The field holds the very array that R.styleable holds, not a copy, so writing an element
         * through it changes what every reader of R.styleable.CustomBadget gets.
         */
        public static final int[] CustomBadget = R.styleable.CustomBadget;
        public static final int[] CustomEditText = R.styleable.CustomEditText;
        public static final int[] SliderBox = R.styleable.SliderBox;
    }
}
