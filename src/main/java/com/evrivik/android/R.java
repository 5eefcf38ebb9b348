package com.evrivik.android;

public final class R {
    private R() {}
    
    public static final class layout {
        private layout() {}
        
        public static final int fragment_video_player = 2130903040;
    }
    
    public static final class id {
        private id() {}
        
       
        public static final int video_player = 2130837505;
    }
}
