/*
 * Keeps a lawyer's login flag and profile fields in the private SharedPreferences file "law",
 * behind one shared instance. getInstance must run before any other method, since only it sets the
 * static preferences handle, and each call re-fetches that file from the given Context. Setters
 * write through apply(), so the disk write is queued while later reads in this process already see
 * the new value.
 */
package com.norroza.freelegaladvice.SharedPreferance;

import android.content.Context;
import android.content.SharedPreferences;

public class LawyerPreference {
    private static final LawyerPreference ourInstance = new LawyerPreference();

    /**
     * Key names match those in LogInPreferance, but the separate file "law" keeps lawyer values
     * from overwriting client ones.
     */
    private static SharedPreferences sharedPreferencesLaw;

    public static LawyerPreference getInstance(Context context)
    {
        sharedPreferencesLaw=context.getSharedPreferences("law",Context.MODE_PRIVATE);
        return ourInstance;
    }

    public void setLogged(boolean logged)
    {

        sharedPreferencesLaw.edit().putBoolean("loggedin",logged).apply();

    }
    /**
     * Removes only the login flag; name, mobile, address, email and password stay stored until
     * overwritten.
     */
    public void setClear()
    {

        sharedPreferencesLaw.edit().remove("loggedin").apply();

    }

    /**
     * Returns false when the flag was never set or has been cleared.
     */
    public Boolean getLogged()
    {

        return sharedPreferencesLaw.getBoolean("loggedin",false);
    }

    public  void setLawName(String setLawName)
    {
        sharedPreferencesLaw.edit().putString("Name",setLawName).apply();
    }
    /**
     * This and the other string getters return null when their key was never written.
     */
    public String getLawName()
    {
        return sharedPreferencesLaw.getString("Name",null);
    }

    public  void setLawMobile(String setLawMobile)
    {
        sharedPreferencesLaw.edit().putString("Mobile",setLawMobile).apply();
    }
    public String getLawMobile()
    {
        return sharedPreferencesLaw.getString("Mobile",null);
    }

    public  void setLawAddress(String setLawAddress)
    {
        sharedPreferencesLaw.edit().putString("Address",setLawAddress).apply();
    }
    public String getLawAddress()
    {
        return sharedPreferencesLaw.getString("Address",null);
    }

    public  void setLawEmail(String setLawEmail)
    {
        sharedPreferencesLaw.edit().putString("Email",setLawEmail).apply();
    }
    public String getLawEmail()
    {
        return sharedPreferencesLaw.getString("Email",null);
    }

    public  void setLawPassword(String setLawPassword)
    {
        sharedPreferencesLaw.edit().putString("Password",setLawPassword).apply();
    }
    public String getLawPassword()
    {
        return sharedPreferencesLaw.getString("Password",null);
    }
}
