/*
 * Wraps a single title string, which stays null until setTitle is called.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players.recyclerview.header;

public class SingleTextHeader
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
