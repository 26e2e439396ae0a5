<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Tower to delivery centre</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Tower to delivery centre</h2>
	<p><a href="${ctx}/DeliveryCenter/addpage">Add</a></p>
	<form id="search" action="${ctx}/DeliveryCenter/searchDelivery" onsubmit="return search()">
		Tower <select name="towerdc_tower"><option value=""></option><c:forEach items="${towerList}" var="item"><option>${item}</option></c:forEach></select>
		Delivery centre <input name="towerdc_delivery">
		<input type="submit" value="Search">
	</form>
	<table id="rows" data-type="7" data-fields="towerdc_tower,towerdc_delivery">
		<thead><tr><th>cn</th><th>Tower</th><th>Delivery centre</th><th></th></tr></thead>
		<tbody></tbody>
	</table>
</body>
</html>
