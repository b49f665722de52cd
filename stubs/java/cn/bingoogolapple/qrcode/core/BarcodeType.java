/*
 * Stand-in for the BGAQRCode scanner library (cn.bingoogolapple.qrcode; not served by any
 * registry): which codes ZXingView.setType restricts decoding to. ONE_DIMENSION = the
 * one-dimensional barcodes (EAN, UPC, Code 39/93/128, Codabar, ITF, RSS). Until setType is called
 * every format zxing knows is read.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONE_DIMENSION
}
