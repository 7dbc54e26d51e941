// Stand-in for the Drive API's constants: the scope that the sign-in asks for.
package com.google.android.gms.drive;

public class Drive {

    /** The scope of the app's own folder on Drive, where the game state is kept. */
    public static final String SCOPE_APPFOLDER = "https://www.googleapis.com/auth/drive.appdata";
}
