package com.duowan.ark.preference.file;

/**
 * File类型的存储
 */
public class InnerFile implements InnerFileAction {
}
