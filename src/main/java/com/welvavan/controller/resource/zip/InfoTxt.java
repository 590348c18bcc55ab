/*
 * Plain data holder for an archive or save-folder name and its SD-card and internal-storage save
 * paths. toString prints all three fields, including nulls.
 */
package com.welvavan.controller.resource.zip;

public class InfoTxt {
    public String name;//压缩包名字或者存档文件夹名字
    public String sdcardPath ;//sd卡存档路径
    public String internalPath ;//内置卡存档路径

    public InfoTxt() {

    }

    @Override
    public String toString() {
        return "InfoTxt{" +
                "name='" + name + '\'' +
                ", sdcardPath='" + sdcardPath + '\'' +
                ", internalPath='" + internalPath + '\'' +
                '}';
    }
}
