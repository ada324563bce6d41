package me.dm7.barcodescanner.zbar;

public final class R {
    private R() {}

    public static final class attr {
        public static final int borderAlpha = 0x7f04007a;
        public static final int borderColor = 0x7f04007b;
        public static final int borderLength = 0x7f04007e;
        public static final int borderWidth = 0x7f040081;
        public static final int cornerRadius = 0x7f040186;
        public static final int finderOffset = 0x7f04021d;
        public static final int laserColor = 0x7f0402af;
        public static final int laserEnabled = 0x7f0402b0;
        public static final int maskColor = 0x7f04032d;
        public static final int roundedCorner = 0x7f04041e;
        public static final int shouldScaleToFill = 0x7f04044e;
        public static final int squaredFinder = 0x7f040471;

        private attr() {}
    }

    public static final class color {
        public static final int viewfinder_border = 0x7f0602c0;
        public static final int viewfinder_laser = 0x7f0602c1;
        public static final int viewfinder_mask = 0x7f0602c2;

        private color() {}
    }

    public static final class integer {
        public static final int viewfinder_border_length = 0x7f0b0027;
        public static final int viewfinder_border_width = 0x7f0b0028;

        private integer() {}
    }

    public static final class styleable {
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
        public static final int[] BarcodeScannerView = {
            0x7f04007a, 0x7f04007b, 0x7f04007e, 0x7f040081,
            0x7f040186, 0x7f04021d, 0x7f0402af, 0x7f0402b0,
            0x7f04032d, 0x7f04041e, 0x7f04044e, 0x7f040471
        };

        private styleable() {}
    }
}
