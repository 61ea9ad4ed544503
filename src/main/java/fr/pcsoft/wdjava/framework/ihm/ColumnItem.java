/*
 * A column of a ColumnContainer that also carries a horizontal position, set at construction and
 * changeable later; owner keeps the container that was passed to the base column.
 */
package fr.pcsoft.wdjava.framework.ihm;

public class ColumnItem extends BaseColumn
{
   final ColumnContainer owner;
   /**
    * -1 is only the field's default; both constructors overwrite it with pHPosition.
    */
   private int hPosition=-1;

   public ColumnItem(ColumnContainer owner,String pNom,int pTypeSource,int pHPosition)
   {
      super(owner,pNom,pTypeSource);
      this.owner=owner;
      this.hPosition=pHPosition;
   }

   public ColumnItem(ColumnContainer owner,String pNom,String pLibelle,int pTypeSource,int pHPosition)
   {
      super(owner,pNom,pLibelle,pTypeSource);
      this.owner=owner;
      this.hPosition=pHPosition;
   }

   public int getHPosition()
   {
      return this.hPosition;
   }
   public void setHPosition(int hAlignmentItem)
   {
      this.hPosition=hAlignmentItem;
   }
}
