package com.quatenia.robot.bike;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE="com.quatenia.robot.bike.permission.C2D_MESSAGE";
    }
}
