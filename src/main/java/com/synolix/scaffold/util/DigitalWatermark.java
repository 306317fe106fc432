package com.synolix.scaffold.util;

/**
 * 数字水印
 */
public class DigitalWatermark {
}
