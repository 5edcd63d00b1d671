/*
 * Keeps a client's login flag and profile fields (name, mobile, city, email, password) in the
 * private SharedPreferences file "user", behind one shared instance. getInstance must run before
 * any other method, since only it sets the static preferences handle, and each call re-fetches
 * that file from the given Context. Setters write through apply(), so the disk write is queued
 * while later reads in this process see the new value.
 */
package com.norroza.freelegaladvice.SharedPreferance;

import android.content.Context;
import android.content.SharedPreferences;

public class LogInPreferance {

    private static final LogInPreferance ourInstance = new LogInPreferance();
    private static SharedPreferences sharedPreferences;

    public static LogInPreferance getInstance(Context context)
    {
        sharedPreferences=context.getSharedPreferences("user",Context.MODE_PRIVATE);
        return ourInstance;
    }

    public void setLogged(boolean logged)
    {

        sharedPreferences.edit().putBoolean("loggedin",logged).apply();

    }
    /**
     * Removes only the login flag; the stored profile strings stay until overwritten.
     */
    public void setClear()
    {

        sharedPreferences.edit().remove("loggedin").apply();

    }

    /**
     * Returns false when the flag was never set or has been cleared.
     */
    public Boolean getLogged()
    {

        return sharedPreferences.getBoolean("loggedin",false);
    }

    public  void setName(String name)
    {
        sharedPreferences.edit().putString("Name",name).apply();
    }
    /**
     * This and the other string getters return null when their key was never written.
     */
    public String getName()
    {
        return sharedPreferences.getString("Name",null);
    }

    public  void setMobileNo(String setMobileNo)
    {
        sharedPreferences.edit().putString("Mobile",setMobileNo).apply();
    }
    public String getMobileNo()
    {
        return sharedPreferences.getString("Mobile",null);
    }

    public  void setCityName(String setCityName)
    {
        sharedPreferences.edit().putString("City",setCityName).apply();
    }
    public String getCityName()
    {
        return sharedPreferences.getString("City",null);
    }

    public  void setEmailAdd(String setEmailAdd)
    {
        sharedPreferences.edit().putString("Email",setEmailAdd).apply();
    }
    public String getEmailAdd()
    {
        return sharedPreferences.getString("Email",null);
    }

    public  void setPassword(String setPassword)
    {
        sharedPreferences.edit().putString("Password",setPassword).apply();
    }
    public String getPassword()
    {
        return sharedPreferences.getString("Password",null);
    }


}
