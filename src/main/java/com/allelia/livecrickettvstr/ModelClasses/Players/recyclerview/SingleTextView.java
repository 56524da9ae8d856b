/*
 * Wraps a single title string, which stays null until setTitle is called.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players.recyclerview;

public class SingleTextView
{
    String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
