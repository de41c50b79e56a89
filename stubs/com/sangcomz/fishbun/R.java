// Stand-in for FishBun (com.sangcomz:fishbun, not served here): the one id of FishBun's R the app
// reads. A library's R also holds its dependencies' ids; this one is Material's bottom-sheet id.
package com.sangcomz.fishbun;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;

        private id() {
        }
    }
}
