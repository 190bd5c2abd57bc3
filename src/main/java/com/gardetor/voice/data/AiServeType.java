/*
 * Three int codes, 0 to 2, naming AI server options.
 */
package com.gardetor.voice.data;

public class AiServeType {
    public static final int Collaborators_v1 = 0;
    public static final int ALI_AI_SERVER = 1;
    public static final int Collaborators_v2 = 2;
}
