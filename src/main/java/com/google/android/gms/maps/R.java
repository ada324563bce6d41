package com.google.android.gms.maps;

public final class R {
    public static final class attr {
        public static final int ambientEnabled = 2130968639;
        public static final int cameraBearing = 2130968746;
        public static final int cameraMaxZoomPreference = 2130968747;
        public static final int cameraMinZoomPreference = 2130968748;
        public static final int cameraTargetLat = 2130968749;
        public static final int cameraTargetLng = 2130968750;
        public static final int cameraTilt = 2130968751;
        public static final int cameraZoom = 2130968752;
        public static final int latLngBoundsNorthEastLatitude = 2130969266;
        public static final int latLngBoundsNorthEastLongitude = 2130969267;
        public static final int latLngBoundsSouthWestLatitude = 2130969268;
        public static final int latLngBoundsSouthWestLongitude = 2130969269;
        public static final int liteMode = 2130969365;
        public static final int mapType = 2130969387;
        public static final int uiCompass = 2130969932;
        public static final int uiMapToolbar = 2130969933;
        public static final int uiRotateGestures = 2130969934;
        public static final int uiScrollGestures = 2130969935;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969936;
        public static final int uiTiltGestures = 2130969937;
        public static final int uiZoomControls = 2130969938;
        public static final int uiZoomGestures = 2130969939;
        public static final int useViewLifecycle = 2130969944;
        public static final int zOrderOnTop = 2130969981;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131362366;
        public static final int none = 2131362586;
        public static final int normal = 2131362587;
        public static final int satellite = 2131362760;
        public static final int terrain = 2131362942;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {2130968639, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130969266, 2130969267, 2130969268, 2130969269, 2130969365, 2130969387, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969944, 2130969981};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;

        private styleable() {
        }
    }

    private R() {
    }
}
