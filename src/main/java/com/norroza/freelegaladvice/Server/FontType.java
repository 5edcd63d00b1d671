/*
 * Loads the Poppins-Medium font from the app's assets and applies it to every TextView, Buttons
 * included, anywhere under a ViewGroup. The two-argument constructor loads and applies at once;
 * the one-argument constructor only loads, leaving the public typeface for callers to use.
 */
package com.norroza.freelegaladvice.Server;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class FontType {

    public Typeface typeFacePoppinsMedium;

    public FontType(Context context, ViewGroup viewGroup)
    {

        typeFacePoppinsMedium=Typeface.createFromAsset(context.getAssets(),"Poppins-Medium.ttf");

        setFont(viewGroup,typeFacePoppinsMedium);

    }

    public FontType(Context context)
    {

        typeFacePoppinsMedium=Typeface.createFromAsset(context.getAssets(),"Poppins-Medium.ttf");

    }

    /**
     * Walks the tree depth-first: a TextView gets the typeface, any other ViewGroup is recursed
     * into, and all other views are skipped.
     */
    public void setFont(ViewGroup group, Typeface typeface)
    {

        int count = group.getChildCount();

        View v;

        for(int i = 0; i < count; i++)
        {

            v = group.getChildAt(i);

            // Button extends TextView, so the cast below holds for both branches of this test.
            if(v instanceof TextView || v instanceof Button)
            {

                ((TextView)v).setTypeface(typeface);

            }
            else if(v instanceof ViewGroup)

                setFont((ViewGroup)v, typeface);

        }
    }

}
