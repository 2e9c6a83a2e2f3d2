/*
 * Holds one protected area: two corner locations, an owner name, and five lists of player names or
 * tags that grant access to the area or mark it. toString writes the zone as one pipe-separated
 * line, with each list in the bracketed form that ArrayList.toString produces, and fromString
 * reads that form back. fromString overwrites the corners and owner but appends to the lists, so
 * it expects a freshly constructed zone. The permission checks grant access to a name in the
 * matching list, to anyone when that list holds "*", and to the owner.
 */
package io.github.renlerel.BukkitProtect;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class ProtectionZone {
	private Location Corner1;
	private Location Corner2;
	private String Owner;
	private ArrayList<String> BlockUsers = new ArrayList<String>();
	private ArrayList<String> EntityUsers = new ArrayList<String>();
	private ArrayList<String> OtherUsers = new ArrayList<String>();
	private ArrayList<String> Moderators = new ArrayList<String>();
	private ArrayList<String> Tags = new ArrayList<String>();

	/**
	 * A null argument leaves that field unset, so the zone may have no corner or no owner.
	 */
	public ProtectionZone(Location CornerA, Location CornerB, String Plr) {
		if(CornerA != null) this.setCorner1(CornerA);
		if(CornerB != null) this.setCorner2(CornerB);
		if(Plr != null) this.setOwner(Plr);
	}
	public ProtectionZone Clone(){
		// The clone gets copies of the lists, so adding or removing a name on one zone leaves the
		// other as it was.
		ProtectionZone newZone = new ProtectionZone(this.Corner1, this.Corner2, this.Owner);
		newZone.setBlockUsers(new ArrayList<String>(this.BlockUsers));
		newZone.setEntityUsers(new ArrayList<String>(this.EntityUsers));
		newZone.setOtherUsers(new ArrayList<String>(this.OtherUsers));
		newZone.setModerators(new ArrayList<String>(this.Moderators));
		newZone.setTags(new ArrayList<String>(this.Tags));
		return newZone;
	}
	/**
	 * Field order is corners, owner, block users, entity users, moderators, other users, tags;
	 * fromString reads the fields by position, so both methods must keep this order.
	 */
	public String toString(){
		String Total = "";
		Total += Util.loc2str(this.Corner1);
		Total += "|"+Util.loc2str(this.Corner2);
		Total += "|"+this.Owner;
		Total += "|"+this.BlockUsers.toString();
		Total += "|"+this.EntityUsers.toString();
		Total += "|"+this.Moderators.toString();
		Total += "|"+this.OtherUsers.toString();
		Total += "|"+this.Tags.toString();
		return Total;
	}
	public void fromString(String Total, Plugin pl){
		// The pipe is escaped because String.split takes a regular expression.
		String[] Splits = Total.split("\\|");
		// Each field is parsed in its own try block, so a missing or malformed field keeps its
		// previous value and the later fields still load.
		try{
			this.Corner1 = Util.str2loc(Splits[0].trim());
		}catch(Exception e){
		}
		try{
			this.Corner2= Util.str2loc(Splits[1].trim());
		}catch(Exception e){
		}
		try{
			this.Owner = Splits[2].trim();
		}catch(Exception e){
		}
		try{
			// Example: for "[Alex, Sam]", splitting on "[" gives "" and "Alex, Sam]". Splitting
			// the second part on "]" gives the single piece "Alex, Sam", which splits on ", " into
			// Alex and Sam. For "[]" the second part is "]", and splitting it drops the trailing
			// empty strings, leaving length 0, so nothing is added.
			if(Splits[3].split("\\[")[1].split("\\]").length == 1){
				for(String str : Splits[3].split("\\[")[1].split("\\]")[0].split(", ")){
					this.BlockUsers.add(str.trim());
				}
			}
		}catch(Exception e){
		}
		try{
			if(Splits[4].split("\\[")[1].split("\\]").length == 1){
				for(String str : Splits[4].split("\\[")[1].split("\\]")[0].split(", ")){
					this.EntityUsers.add(str.trim());
				}
			}
		}catch(Exception e){
		}
		try{
			if(Splits[5].split("\\[")[1].split("\\]").length == 1){
				for(String str : Splits[5].split("\\[")[1].split("\\]")[0].split(", ")){
					this.Moderators.add(str.trim());
				}
			}
		}catch(Exception e){
		}
		try{
			if(Splits[6].split("\\[")[1].split("\\]").length == 1){
				for(String str : Splits[6].split("\\[")[1].split("\\]")[0].split(", ")){
					this.OtherUsers.add(str.trim());
				}
			}
		}catch(Exception e){
		}
		try{
			if(Splits[7].split("\\[")[1].split("\\]").length == 1){
				for(String str : Splits[7].split("\\[")[1].split("\\]")[0].split(", ")){
					this.Tags.add(str.trim());
				}
			}
		}catch(Exception e){
		}
	}
	
	//Getters and setters
	public Location getCorner1() {
		// The list getters return the zone's own lists, so changes made by callers change the
		// zone.
		return Corner1;
	}
	public void setCorner1(Location corner1) {
		Corner1 = corner1;
	}
	public Location getCorner2() {
		return Corner2;
	}
	public void setCorner2(Location corner2) {
		Corner2 = corner2;
	}
	public ArrayList<String> getBlockUsers() {
		return BlockUsers;
	}
	/**
	 * The list setters store the given list itself rather than a copy.
	 */
	public void setBlockUsers(ArrayList<String> blockusers) {
		BlockUsers = blockusers;
	}
	/**
	 * Returns false instead of adding a duplicate; contains compares names case-sensitively.
	 */
	public boolean addBlockUsers(String Plr){
		if(BlockUsers.contains(Plr) == false){
			BlockUsers.add(Plr);
			return true;
		}
		return false;
	}
	public boolean removeBlockUsers(String Plr){
		if(BlockUsers.contains(Plr)){
			// remove(Object) removes only the first matching entry, which is enough because add
			// never creates a duplicate.
			BlockUsers.remove(Plr);
			return true;
		}
		return false;
	}
	public ArrayList<String> getEntityUsers() {
		return EntityUsers;
	}
	public void setEntityUsers(ArrayList<String> entityusers) {
		EntityUsers = entityusers;
	}
	public boolean addEntityUsers(String Plr){
		if(EntityUsers.contains(Plr) == false){
			EntityUsers.add(Plr);
			return true;
		}
		return false;
	}
	public boolean removeEntityUsers(String Plr){
		if(EntityUsers.contains(Plr)){
			EntityUsers.remove(Plr);
			return true;
		}
		return false;
	}
	public ArrayList<String> getOtherUsers() {
		return OtherUsers;
	}
	public void setOtherUsers(ArrayList<String> otherusers) {
		OtherUsers = otherusers;
	}
	public boolean addOtherUsers(String Plr){
		if(OtherUsers.contains(Plr) == false){
			OtherUsers.add(Plr);
			return true;
		}
		return false;
	}
	public boolean removeOtherUsers(String Plr){
		if(OtherUsers.contains(Plr)){
			OtherUsers.remove(Plr);
			return true;
		}
		return false;
	}
	public ArrayList<String> getModerators() {
		return Moderators;
	}
	public void setModerators(ArrayList<String> moderators) {
		Moderators = moderators;
	}
	public boolean addModerators(String Plr){
		if(Moderators.contains(Plr) == false){
			Moderators.add(Plr);
			return true;
		}
		return false;
	}
	public boolean removeModerators(String Plr){
		if(Moderators.contains(Plr)){
			Moderators.remove(Plr);
			return true;
		}
		return false;
	}
	public String getOwner() {
		return Owner;
	}
	public void setOwner(String owner) {
		Owner = owner;
	}
	/**
	 * A tag is accepted only when the plugin's Tags map has that key, so false means either the
	 * tag is already present or it is unknown.
	 */
	public boolean addTags(String Tag, BukkitProtect plugin){
		if(Tags.contains(Tag) == false){
			if(plugin.Tags.containsKey(Tag)){
				Tags.add(Tag);
				return true;
			}
		}
		return false;
	}
	public boolean removeTags(String Tag){
		if(Tags.contains(Tag)){
			Tags.remove(Tag);
			return true;
		}
		return false;
	}
	public ArrayList<String> getTags() {
		return Tags;
	}
	public void setTags(ArrayList<String> tags) {
		Tags = tags;
	}
	
	//Utils
	public boolean canUseBlock(String Plr){
		// List entries must match case exactly, while the owner match ignores case.
		if(BlockUsers.contains(Plr) || BlockUsers.contains("*") || Plr.equalsIgnoreCase(Owner)){
			return true;
		}
		return false;
	}
	public boolean canUseEntity(String Plr){
		if(EntityUsers.contains(Plr) || EntityUsers.contains("*") || Plr.equalsIgnoreCase(Owner)){
			return true;
		}
		return false;
	}
	public boolean canUseOther(String Plr){
		if(OtherUsers.contains(Plr) || OtherUsers.contains("*") || Plr.equalsIgnoreCase(Owner)){
			return true;
		}
		return false;
	}
	public boolean isMod(String Plr){
		// The owner always counts as a moderator.
		if(Moderators.contains(Plr) || Moderators.contains("*") || Plr.equalsIgnoreCase(Owner)){
			return true;
		}
		return false;
	}
	public boolean hasTag(String Tag){
		if(Tags.contains(Tag)){
			return true;
		}
		return false;
	}
}
