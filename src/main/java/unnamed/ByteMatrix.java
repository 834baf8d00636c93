package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue & 0xff at each location.
 */
public final class ByteMatrix {

  private final byte[][] bytes;
  private final int width;
  private final int height;
  public ByteMatrix(int width, int height) {
    bytes = (byte[][]) Array.newInstance(byte.class, height, width);
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public byte getValue(int x, int y) {
    return bytes[y][x];
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bytes[y];
      for (int x = 0; x < width; ++x) {
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

  public byte[][] getCells() {
    return bytes;
  }

  public void fill(byte fillValue){
    for(byte[] column:this.getCells()){
      Arrays.fill(column,fillValue);
    }
  }

  public void setValue(int x,int y,int value){
    bytes[y][x] = (byte)value;
  }

  /**
   * 按布尔值把某个位置设为 1 或 0
   */
  public void setFlag(int x,int y,boolean value){
    bytes[y][x] = (byte)(value?1:0);
  }
}
