package com.quatenia.robot.bike;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest 
{
    public static final class permission 
    {
        /**
         * Permission string uses a package prefix different from this class's package.
         */
        public static final String C2D_MESSAGE="com.quatenia.angry.gorilla.permission.C2D_MESSAGE";
    }
}
