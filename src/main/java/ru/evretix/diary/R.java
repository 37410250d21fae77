package ru.evretix.diary;

public final class R {
    private R() {}

    public static final class color {
        public static int background = 0x7f05001d;

        private color() {}
    }

    public static final class drawable {
        public static int foreground_0041 = 0x7f070057;
        public static int foreground_0042 = 0x7f070058;
        public static int foreground_0043 = 0x7f070059;
        public static int foreground_0044 = 0x7f07005a;
        public static int foreground_0045 = 0x7f07005b;
        public static int foreground_0046 = 0x7f07005c;
        public static int foreground_0047 = 0x7f07005d;
        public static int foreground_0048 = 0x7f07005e;
        public static int foreground_0049 = 0x7f07005f;
        public static int foreground_004a = 0x7f070060;
        public static int foreground_004b = 0x7f070061;
        public static int foreground_004c = 0x7f070062;
        public static int foreground_004d = 0x7f070063;
        public static int foreground_004e = 0x7f070064;
        public static int foreground_004f = 0x7f070065;
        public static int foreground_0050 = 0x7f070066;
        public static int foreground_0051 = 0x7f070067;
        public static int foreground_0052 = 0x7f070068;
        public static int foreground_0053 = 0x7f070069;
        public static int foreground_0054 = 0x7f07006a;
        public static int foreground_0055 = 0x7f07006b;
        public static int foreground_0056 = 0x7f07006c;
        public static int foreground_0057 = 0x7f07006d;
        public static int foreground_0058 = 0x7f07006e;
        public static int foreground_0059 = 0x7f07006f;
        public static int foreground_005a = 0x7f070070;
        public static int foreground_0401 = 0x7f070071;
        public static int foreground_0410 = 0x7f070072;
        public static int foreground_0411 = 0x7f070073;
        public static int foreground_0412 = 0x7f070074;
        public static int foreground_0413 = 0x7f070075;
        public static int foreground_0414 = 0x7f070076;
        public static int foreground_0415 = 0x7f070077;
        public static int foreground_0416 = 0x7f070078;
        public static int foreground_0417 = 0x7f070079;
        public static int foreground_0418 = 0x7f07007a;
        public static int foreground_0419 = 0x7f07007b;
        public static int foreground_041a = 0x7f07007c;
        public static int foreground_041b = 0x7f07007d;
        public static int foreground_041c = 0x7f07007e;
        public static int foreground_041d = 0x7f07007f;
        public static int foreground_041e = 0x7f070080;
        public static int foreground_041f = 0x7f070081;
        public static int foreground_0420 = 0x7f070082;
        public static int foreground_0421 = 0x7f070083;
        public static int foreground_0422 = 0x7f070084;
        public static int foreground_0423 = 0x7f070085;
        public static int foreground_0424 = 0x7f070086;
        public static int foreground_0425 = 0x7f070087;
        public static int foreground_0426 = 0x7f070088;
        public static int foreground_0427 = 0x7f070089;
        public static int foreground_0428 = 0x7f07008a;
        public static int foreground_0429 = 0x7f07008b;
        public static int foreground_042a = 0x7f07008c;
        public static int foreground_042b = 0x7f07008d;
        public static int foreground_042c = 0x7f07008e;
        public static int foreground_042d = 0x7f07008f;
        public static int foreground_042e = 0x7f070090;
        public static int foreground_042f = 0x7f070091;
        public static int icon_foreground = 0x7f070099;
        public static int monogram = 0x7f07009a;
        public static int monogram_0041 = 0x7f07009b;
        public static int monogram_0042 = 0x7f07009c;
        public static int monogram_0043 = 0x7f07009d;
        public static int monogram_0044 = 0x7f07009e;
        public static int monogram_0045 = 0x7f07009f;
        public static int monogram_0046 = 0x7f0700a0;
        public static int monogram_0047 = 0x7f0700a1;
        public static int monogram_0048 = 0x7f0700a2;
        public static int monogram_0049 = 0x7f0700a3;
        public static int monogram_004a = 0x7f0700a4;
        public static int monogram_004b = 0x7f0700a5;
        public static int monogram_004c = 0x7f0700a6;
        public static int monogram_004d = 0x7f0700a7;
        public static int monogram_004e = 0x7f0700a8;
        public static int monogram_004f = 0x7f0700a9;
        public static int monogram_0050 = 0x7f0700aa;
        public static int monogram_0051 = 0x7f0700ab;
        public static int monogram_0052 = 0x7f0700ac;
        public static int monogram_0053 = 0x7f0700ad;
        public static int monogram_0054 = 0x7f0700ae;
        public static int monogram_0055 = 0x7f0700af;
        public static int monogram_0056 = 0x7f0700b0;
        public static int monogram_0057 = 0x7f0700b1;
        public static int monogram_0058 = 0x7f0700b2;
        public static int monogram_0059 = 0x7f0700b3;
        public static int monogram_005a = 0x7f0700b4;
        public static int monogram_0401 = 0x7f0700b5;
        public static int monogram_0410 = 0x7f0700b6;
        public static int monogram_0411 = 0x7f0700b7;
        public static int monogram_0412 = 0x7f0700b8;
        public static int monogram_0413 = 0x7f0700b9;
        public static int monogram_0414 = 0x7f0700ba;
        public static int monogram_0415 = 0x7f0700bb;
        public static int monogram_0416 = 0x7f0700bc;
        public static int monogram_0417 = 0x7f0700bd;
        public static int monogram_0418 = 0x7f0700be;
        public static int monogram_0419 = 0x7f0700bf;
        public static int monogram_041a = 0x7f0700c0;
        public static int monogram_041b = 0x7f0700c1;
        public static int monogram_041c = 0x7f0700c2;
        public static int monogram_041d = 0x7f0700c3;
        public static int monogram_041e = 0x7f0700c4;
        public static int monogram_041f = 0x7f0700c5;
        public static int monogram_0420 = 0x7f0700c6;
        public static int monogram_0421 = 0x7f0700c7;
        public static int monogram_0422 = 0x7f0700c8;
        public static int monogram_0423 = 0x7f0700c9;
        public static int monogram_0424 = 0x7f0700ca;
        public static int monogram_0425 = 0x7f0700cb;
        public static int monogram_0426 = 0x7f0700cc;
        public static int monogram_0427 = 0x7f0700cd;
        public static int monogram_0428 = 0x7f0700ce;
        public static int monogram_0429 = 0x7f0700cf;
        public static int monogram_042a = 0x7f0700d0;
        public static int monogram_042b = 0x7f0700d1;
        public static int monogram_042c = 0x7f0700d2;
        public static int monogram_042d = 0x7f0700d3;
        public static int monogram_042e = 0x7f0700d4;
        public static int monogram_042f = 0x7f0700d5;

        private drawable() {}
    }

    public static final class id {
        public static int launch_browser = 0x7f080065;
        public static int launch_retry = 0x7f080066;
        public static int launch_status = 0x7f080067;

        private id() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int icon_0041 = 0x7f0c0001;
        public static int icon_0042 = 0x7f0c0002;
        public static int icon_0043 = 0x7f0c0003;
        public static int icon_0044 = 0x7f0c0004;
        public static int icon_0045 = 0x7f0c0005;
        public static int icon_0046 = 0x7f0c0006;
        public static int icon_0047 = 0x7f0c0007;
        public static int icon_0048 = 0x7f0c0008;
        public static int icon_0049 = 0x7f0c0009;
        public static int icon_004a = 0x7f0c000a;
        public static int icon_004b = 0x7f0c000b;
        public static int icon_004c = 0x7f0c000c;
        public static int icon_004d = 0x7f0c000d;
        public static int icon_004e = 0x7f0c000e;
        public static int icon_004f = 0x7f0c000f;
        public static int icon_0050 = 0x7f0c0010;
        public static int icon_0051 = 0x7f0c0011;
        public static int icon_0052 = 0x7f0c0012;
        public static int icon_0053 = 0x7f0c0013;
        public static int icon_0054 = 0x7f0c0014;
        public static int icon_0055 = 0x7f0c0015;
        public static int icon_0056 = 0x7f0c0016;
        public static int icon_0057 = 0x7f0c0017;
        public static int icon_0058 = 0x7f0c0018;
        public static int icon_0059 = 0x7f0c0019;
        public static int icon_005a = 0x7f0c001a;
        public static int icon_0401 = 0x7f0c001b;
        public static int icon_0410 = 0x7f0c001c;
        public static int icon_0411 = 0x7f0c001d;
        public static int icon_0412 = 0x7f0c001e;
        public static int icon_0413 = 0x7f0c001f;
        public static int icon_0414 = 0x7f0c0020;
        public static int icon_0415 = 0x7f0c0021;
        public static int icon_0416 = 0x7f0c0022;
        public static int icon_0417 = 0x7f0c0023;
        public static int icon_0418 = 0x7f0c0024;
        public static int icon_0419 = 0x7f0c0025;
        public static int icon_041a = 0x7f0c0026;
        public static int icon_041b = 0x7f0c0027;
        public static int icon_041c = 0x7f0c0028;
        public static int icon_041d = 0x7f0c0029;
        public static int icon_041e = 0x7f0c002a;
        public static int icon_041f = 0x7f0c002b;
        public static int icon_0420 = 0x7f0c002c;
        public static int icon_0421 = 0x7f0c002d;
        public static int icon_0422 = 0x7f0c002e;
        public static int icon_0423 = 0x7f0c002f;
        public static int icon_0424 = 0x7f0c0030;
        public static int icon_0425 = 0x7f0c0031;
        public static int icon_0426 = 0x7f0c0032;
        public static int icon_0427 = 0x7f0c0033;
        public static int icon_0428 = 0x7f0c0034;
        public static int icon_0429 = 0x7f0c0035;
        public static int icon_042a = 0x7f0c0036;
        public static int icon_042b = 0x7f0c0037;
        public static int icon_042c = 0x7f0c0038;
        public static int icon_042d = 0x7f0c0039;
        public static int icon_042e = 0x7f0c003a;
        public static int icon_042f = 0x7f0c003b;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0d001d;
        public static int asset_statements = 0x7f0d001e;
        public static int launch_browser = 0x7f0d002a;
        public static int launch_no_browser = 0x7f0d002b;
        public static int launch_ready = 0x7f0d002c;
        public static int launch_retry = 0x7f0d002d;
        public static int launch_timeout = 0x7f0d002e;
        public static int launch_unavailable = 0x7f0d002f;
        public static int launch_wait = 0x7f0d0030;

        private string() {}
    }
}
