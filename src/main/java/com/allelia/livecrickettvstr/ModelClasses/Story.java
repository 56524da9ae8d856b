/*
 * Holds one news story: id, headline, intro, a header with the date, and two images, ximg and img,
 * each with a path, a height and a width.
 */
package com.allelia.livecrickettvstr.ModelClasses;

/**
 * One news story. The header date is a time in milliseconds, as text.
 */
public class Story {

    private String id;
    private String hline;
    private String intro;
    private Header header;
    private Image ximg;
    private Image img;

    public String getId() {
        return id;
    }

    public String getHline() {
        return hline;
    }

    public String getIntro() {
        return intro;
    }

    public Header getHeader() {
        return header;
    }

    public Image getXimg() {
        return ximg;
    }

    public Image getImg() {
        return img;
    }

    public static class Header {
        /**
         * Milliseconds as text, the form DConverter.FormatDate reads, as DConverterTest shows.
         */
        private String date;

        public String getDate() {
            return date;
        }
    }

    /**
     * Height and width are integer strings.
     */
    public static class Image {
        /**
         * Path of the image, with its height and width kept beside it as text.
         */
        private String ipath;
        private String iht;
        private String iwth;

        public String getIpath() {
            return ipath;
        }

        public String getIht() {
            return iht;
        }

        public String getIwth() {
            return iwth;
        }
    }
}
